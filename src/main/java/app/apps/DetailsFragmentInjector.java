/*
 * Static setters that write a DetailsFragment's public title and description resource IDs, which
 * must run before the fragment reads either one.
 */
package app.apps;

public final class DetailsFragmentInjector
{
    /**
     * Same pattern as MinSdkFragmentInjector.
     */
    public static void injectTitleResId( final DetailsFragment fragment, final int titleResId )
    {
        fragment.titleResId = titleResId;
    }

    public static void injectDescResId( final DetailsFragment fragment, final int descResId )
    {
        fragment.descResId = descResId;
    }
}
