/*
 * Static setters for the title and description resource ids read by MinSdkAppsFragment's
 * getTitleResId and getDescription.
 */
package app.apps;

public final class MinSdkFragmentInjector
{
    public static void injectTitleResId( final MinSdkAppsFragment fragment, final int titleResId )
    {
        fragment.titleResId = titleResId;
    }

    public static void injectDescResId( final MinSdkAppsFragment fragment, final int descResId )
    {
        fragment.descResId = descResId;
    }
}
