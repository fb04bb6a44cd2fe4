package app.di;

import app.api.LevelsService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used for invoking {@link ServiceModule#provideLevelsService()} to create instances of <b>LevelsService</b> type.
 */
public final class LevelsServiceFactory implements Factory<LevelsService> {
  @Override
  public LevelsService get() {
    return provideLevelsService();
  }

  /**
   * Each call builds a new service through the module, and a null result throws.
   */
  public static LevelsService provideLevelsService() {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideLevelsService());
  }
}
