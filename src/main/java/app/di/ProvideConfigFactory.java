package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A creator is used for invoking {@link AppModule#createConfig()} to create its instances.
 */
public final class ProvideConfigFactory implements Factory<CompositeDisposable> {
  @Override
  public CompositeDisposable get() {
    return provideConfig();
  }

  /**
   * Asks the module for a new config on every call. Nothing is cached between injections.
   */
  public static CompositeDisposable provideConfig() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createConfig());
  }
}
