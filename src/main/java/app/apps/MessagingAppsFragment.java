package app.apps;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

/**
 * Lists apps that declare a service for the GCM or FCM receive action.
 */
public final class MessagingAppsFragment
  extends IntroTextFragment
{
  public int titleResId;
  public int descResId;

  /**
   * Both intents are built once per fragment and reused on every query.
   */
  private final Intent gcmIntent = new Intent( "com.google.android.c2dm.intent.RECEIVE" );
  private final Intent fcmIntent = new Intent( "com.google.firebase.MESSAGING_EVENT" );

  private y4.e_2<t5.f_2<CharSequence, ApplicationInfo>> createAppObservable( final PackageManager pm, final String packageName )
  {
    return y4.e_2.v( ( ) -> {
        // getApplicationInfo throws NameNotFoundException when the package is not installed.
        final ApplicationInfo appInfo = pm.getApplicationInfo( packageName, PackageManager.GET_META_DATA );

        return t5.i_2.a( pm.getApplicationLabel( appInfo ), appInfo );
      } )
      .D( y4.e_2.o( ) );
  }

  @ Override protected y4.e_2<t5.f_2<CharSequence, ApplicationInfo>> createAppsSource( final PackageManager pm )
  {
    final y4.e_2<ResolveInfo> gcmObservable = y4.e_2.w( pm.queryIntentServices( this.gcmIntent, PackageManager.GET_META_DATA ) );
    final y4.e_2<ResolveInfo> fcmObservable = y4.e_2.w( pm.queryIntentServices( this.fcmIntent, PackageManager.GET_META_DATA ) );

    // Both query results are merged and reduced to package names, and then each name is turned
    // into a label and ApplicationInfo pair.
    return y4.e_2.e( gcmObservable, fcmObservable )
      .z( appInfo -> appInfo.serviceInfo.packageName )
      .i( )
      .q( packageName -> this.createAppObservable( pm, packageName ) );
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
