/*
 * Static setters for the title and description resource ids read by MessagingAppsFragment's
 * getTitleResId and getIntroText.
 */
package app.apps;

public final class MessagingFragmentInjector
{
    public static void injectTitleResId( final MessagingAppsFragment fragment, final int titleResId )
    {
        fragment.titleResId = titleResId;
    }

    public static void injectDescResId( final MessagingAppsFragment fragment, final int descResId )
    {
        fragment.descResId = descResId;
    }
}
