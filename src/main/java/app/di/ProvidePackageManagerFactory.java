/*
 * Supplies a PackageManager for an app list fragment. get() takes the fragment from its provider
 * and asks AppModule for the host activity's package manager.
 */
package app.di;

import android.content.pm.PackageManager;

import javax.inject.Provider;

import app.apps.AppListFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used for invoking {@link AppModule#getPackageManager(AppListFragment)} to create instances of <b>PackageManager</b> type.
 */
public final class ProvidePackageManagerFactory implements Factory<PackageManager> {
  private final Provider<AppListFragment> fragmentProvider;

  public ProvidePackageManagerFactory(Provider<AppListFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public PackageManager get() {
    return providePackageManager(fragmentProvider.get());
  }

  /**
   * The fragment components call this directly with their own fragment. It throws if the fragment
   * has no activity.
   */
  public static PackageManager providePackageManager(AppListFragment fragment) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getPackageManager(fragment));
  }
}
