/*
 * Singleton with two providers: one reads the ad container view from MainActivity's binding, and
 * the other builds a Retrofit-backed LevelsService.
 */
package app.di;

import android.view.ViewGroup;

import com.obrinor.appsadmin.MainActivity;

import app.api.LevelsService;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Provides the ad container of the main activity and the levels service.
 */
public final class ServiceModule {

    public static final ServiceModule INSTANCE = new ServiceModule();

    private ServiceModule() {
    }

    public final ViewGroup getAdContainer(MainActivity activity) {
        return activity.getActivityMainBinding().adContainer;
    }

    /**
     * Builds a new Retrofit instance on every call, using RxJava 3 call adapters and Moshi JSON
     * conversion. When the system property apilevels.url is set, it replaces the default base URL;
     * a value given this way must end in a slash, or Retrofit's builder rejects it.
     */
    public final LevelsService provideLevelsService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("apilevels.url", "https://apilevels.example/data/"))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create())
                .build();
        return retrofit.create(LevelsService.class);
    }
}
