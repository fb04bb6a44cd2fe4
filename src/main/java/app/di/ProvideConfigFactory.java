package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used for invoking {@link AppModule#createConfig()} to create its instances.
 */
public final class ProvideConfigFactory implements Factory<b5.a_2> {
  @Override
  public b5.a_2 get() {
    return provideConfig();
  }

  /**
   * Asks the module for a new config on every call. Nothing is cached between injections.
   */
  public static b5.a_2 provideConfig() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createConfig());
  }
}
