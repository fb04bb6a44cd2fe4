/*
 * A page that feeds createFlaggedApps the large-heap flag. Its intro formats this device's normal
 * and large memory classes into R.string.heap_limits. SummaryFragmentInjector supplies the title
 * ID and the ActivityManager, and both must be set before the page is shown.
 */
package app.apps;

import android.app.ActivityManager;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.obrinor.appsadmin.R;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Pair;

/**
 * Lists user-installed apps that ask for a large heap, below this device's heap limits.
 */
public final class SummaryFragment
  extends IntroTextFragment
{
  public int             titleResId;
  public ActivityManager activityManager;

  @ Override protected Observable<Pair<CharSequence, ApplicationInfo>> createAppsSource( final PackageManager pm )
  {
    return createFlaggedApps( pm, ApplicationInfo.FLAG_LARGE_HEAP );
  }

  @ Override protected int getTitleResId( )
  {
    return this.titleResId;
  }

  @ Override protected String getIntroText( )
  {
    // The normal class fills the first slot and the large class the second, so a memory class of
    // 48 appears first in the text.
    return this.getString( R.string.heap_limits, this.activityManager.getMemoryClass( ), this.activityManager.getLargeMemoryClass( ) );
  }
}
