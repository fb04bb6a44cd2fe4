/*
 * Declares a Retrofit GET for levels.json, resolved against the base URL of the Retrofit instance
 * that builds it, with the body converted to a list of ApiLevel and emitted through an RxJava
 * Observable.
 */
package app.api;

import com.obrinor.appsadmin.apilevels.ApiLevel;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import retrofit2.http.GET;

/**
 * The levels service: Android's API levels, newest first, read from one JSON file under the base URL.
 */
public interface LevelsService
{
    @ GET( "levels.json" )
    Observable<List<ApiLevel>> getApiLevels( );
}
