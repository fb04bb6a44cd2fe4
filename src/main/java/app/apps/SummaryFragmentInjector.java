/*
 * Static setters that hand a SummaryFragment its title resource ID and the ActivityManager it
 * reads heap limits from. A manager left null makes getIntroText throw.
 */
package app.apps;

import android.app.ActivityManager;

public final class SummaryFragmentInjector
{
    /**
     * Same pattern as MinSdkFragmentInjector.
     */
    public static void injectTitleResId( final SummaryFragment fragment, final int titleResId )
    {
        fragment.titleResId = titleResId;
    }

    public static void injectActivityManager( final SummaryFragment fragment, final ActivityManager activityManager )
    {
        fragment.activityManager = activityManager;
    }
}
