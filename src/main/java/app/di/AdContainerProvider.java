/*
 * Supplies the main activity's ad container view. Each get() takes the MainActivity from its
 * provider and reads the container from that activity's view binding through ServiceModule. The
 * activity component wraps this factory in another to build the ad banner controller.
 */
package app.di;

import android.view.ViewGroup;

import com.obrinor.appsadmin.MainActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used for invoking {@link ServiceModule#getAdContainer(MainActivity)} to create instances of <b>ViewGroup</b> type.
 */
public final class AdContainerProvider implements Factory<ViewGroup> {
  private final Provider<MainActivity> activityProvider;

  public AdContainerProvider(Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public ViewGroup get() {
    return provideAdContainer(activityProvider.get());
  }

  /**
   * Only stores the activity provider without calling it, so the container is read from the
   * binding on each get() and not when the factory is built.
   */
  public static AdContainerProvider create(Provider<MainActivity> activityProvider) {
    return new AdContainerProvider(activityProvider);
  }

  public static ViewGroup provideAdContainer(MainActivity activity) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.getAdContainer(activity));
  }
}
