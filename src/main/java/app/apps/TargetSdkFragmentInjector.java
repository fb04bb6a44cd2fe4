/*
 * Static setters that write a TargetSdkAppsFragment's public title and description resource IDs.
 * Both must run before the fragment reads them.
 */
package app.apps;

public final class TargetSdkFragmentInjector
{
    /**
     * Same pattern as MinSdkFragmentInjector.
     */
    public static void injectTitleResId( final TargetSdkAppsFragment fragment, final int titleResId )
    {
        fragment.titleResId = titleResId;
    }

    public static void injectDescResId( final TargetSdkAppsFragment fragment, final int descResId )
    {
        fragment.descResId = descResId;
    }
}
