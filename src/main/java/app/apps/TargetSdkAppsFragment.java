/*
 * Lists installed non-system apps whose targetSdkVersion equals the API level chosen in the
 * parent's spinner, with injected title and description resources.
 */
package app.apps;

import android.annotation.SuppressLint;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;
import kotlin.TuplesKt;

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
  protected Observable<Pair<CharSequence, ApplicationInfo>> createFilteredApps( final PackageManager pm, final int sdkVersion )
  {
    // The match is exact: at level 31, an app targeting 30 or 32 is left out; only apps targeting
    // 31 remain.
    return Observable.fromIterable( pm.getInstalledApplications( PackageManager.GET_META_DATA ) )
      .filter( appInfo -> ( appInfo.flags & ApplicationInfo.FLAG_INSTALLED ) == ApplicationInfo.FLAG_INSTALLED )
      .filter( appInfo -> appInfo.targetSdkVersion == sdkVersion )
      .filter( appInfo -> ( appInfo.flags & ApplicationInfo.FLAG_SYSTEM ) == 0 )
      .map( appInfo -> TuplesKt.to( pm.getApplicationLabel( appInfo ), appInfo ) );
  }

  /**
   * Shown as the intro text above the level spinner.
   */
  @ Override protected String getDescription( )
  {
    return this.getString( this.descResId );
  }
}
