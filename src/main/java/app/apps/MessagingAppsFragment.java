/*
 * Lists apps that declare a service for either of two messaging intent actions. createAppsSource
 * queries both actions and merges the results into package names. It removes duplicates and looks
 * up each package's label and ApplicationInfo. Unlike the flag filters, it does not exclude system
 * apps.
 */
package app.apps;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class MessagingAppsFragment
  extends IntroTextFragment
{
  public int titleResId;
  public int descResId;

  private final Intent gcmIntent = new Intent( "com.google.android.c2dm.intent.RECEIVE" );
  private final Intent fcmIntent = new Intent( "com.google.firebase.MESSAGING_EVENT" );

  /**
   * A package that can't be looked up, for example because getApplicationInfo throws
   * NameNotFoundException, is dropped rather than ending the stream.
   */
  private Observable<Pair<CharSequence, ApplicationInfo>> createAppObservable( final PackageManager pm, final String packageName )
  {
    return Observable.fromCallable( ( ) -> {
        final ApplicationInfo appInfo = pm.getApplicationInfo( packageName, PackageManager.GET_META_DATA );

        return TuplesKt.to( pm.getApplicationLabel( appInfo ), appInfo );
      } )
      .onErrorResumeWith( Observable.empty( ) );
  }

  @ Override protected Observable<Pair<CharSequence, ApplicationInfo>> createAppsSource( final PackageManager pm )
  {
    final Observable<ResolveInfo> gcmObservable = Observable.fromIterable( pm.queryIntentServices( this.gcmIntent, PackageManager.GET_META_DATA ) );
    final Observable<ResolveInfo> fcmObservable = Observable.fromIterable( pm.queryIntentServices( this.fcmIntent, PackageManager.GET_META_DATA ) );

    // An app that answers both actions appears once, because distinct runs on package names before
    // the lookup.
    return Observable.merge( gcmObservable, fcmObservable )
      .map( resolveInfo -> resolveInfo.serviceInfo.packageName )
      .distinct( )
      .flatMap( packageName -> this.createAppObservable( pm, packageName ) );
  }

  @ Override protected int getTitleResId( )
  {
    return this.titleResId;
  }

  @ Override protected String getIntroText( )
  {
    return this.getString( this.descResId );
  }
}
