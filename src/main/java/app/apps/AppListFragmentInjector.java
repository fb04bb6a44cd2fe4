package app.apps;

import android.content.pm.PackageManager;

import b5.a_2;

public final class AppListFragmentInjector
{
    /**
     * The fields are public so these setters can assign them before the fragment uses them.
     */
    public static void injectPackageManager( final AppListFragment fragment, final PackageManager packageManager )
    {
        fragment.packageManager = packageManager;
    }

    public static void injectSubscriptions( final AppListFragment fragment, final a_2 subscriptions )
    {
        fragment.subscriptions = subscriptions;
    }
}
