package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A creator is used for invoking {@link AppModule#getCrashlytics()} to create instances of <b>FirebaseCrashlytics</b> type.
 */
public final class ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics();
  }

  /**
   * The null check makes a missing Crashlytics instance fail at injection time, not later inside
   * the fragment that uses it.
   */
  public static FirebaseCrashlytics provideCrashlytics() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getCrashlytics());
  }
}
