package app.apps;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Like MinSdkAppsFragment, but it matches targetSdkVersion exactly, not minSdkVersion.
 */
public final class TargetSdkAppsFragment
  extends ApiLevelFragment
{
  public int titleResId;
  public int descResId;

  @ Override protected int getTitleResId( )
  {
    return this.titleResId;
  }

  @ Override @ SuppressLint( "QueryPermissionsNeeded" )
  protected y4.e_2<t5.f_2<CharSequence, ApplicationInfo>> createFilteredApps( final PackageManager pm, final int sdkVersion )
  {
    return y4.e_2.w( pm.getInstalledApplications( PackageManager.GET_META_DATA ) )
      .p( appInfo -> ( appInfo.flags & ApplicationInfo.FLAG_INSTALLED ) == ApplicationInfo.FLAG_INSTALLED )
      .p( appInfo -> appInfo.targetSdkVersion == sdkVersion )
      .p( appInfo -> ( appInfo.flags & ApplicationInfo.FLAG_SYSTEM ) == 0 )
      .z( appInfo -> t5.i_2.a( pm.getApplicationLabel( appInfo ), appInfo ) );
  }

  @ Override protected String getDescription( )
  {
    return this.getString( this.descResId );
  }
}
