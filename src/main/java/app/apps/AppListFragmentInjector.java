/*
 * Static setters that give an AppListFragment its PackageManager and shared CompositeDisposable;
 * both must be in place before onViewCreated starts the first load.
 */
package app.apps;

import android.content.pm.PackageManager;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class AppListFragmentInjector
{
    public static void injectPackageManager( final AppListFragment fragment, final PackageManager packageManager )
    {
        fragment.packageManager = packageManager;
    }

    public static void injectSubscriptions( final AppListFragment fragment, final CompositeDisposable subscriptions )
    {
        fragment.subscriptions = subscriptions;
    }
}
