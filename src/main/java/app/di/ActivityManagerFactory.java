/*
 * Supplies the system ActivityManager for injection. get() reads a Context from its provider and
 * passes it to the static helper, which resolves the service and rejects a null result.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used for invoking {@link ServiceProviders.ServiceProviderHelpers#getActivityManager(Context)} to create instances of <b>ActivityManager</b> type.
 */
public final class ActivityManagerFactory implements Factory<ActivityManager> {
  private final Provider<Context> contextProvider;

  public ActivityManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityManager get() {
    return provideActivityManager(contextProvider.get());
  }

  /**
   * The summary fragment component calls this static entry point directly. The helper throws
   * NullPointerException when the service is missing, and checkNotNullFromProvides also guards
   * against a null return.
   */
  public static ActivityManager provideActivityManager(Context context) {
    return Preconditions.checkNotNullFromProvides(ServiceProviders.INSTANCE.getActivityManager(context));
  }
}
