/*
 * Static setters that fill an ApiLevelFragment's public service and Crashlytics fields; both must
 * be set before onViewCreated, which dereferences them while loading levels.
 */
package app.apps;

import app.api.LevelsService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ApiLevelFragmentInjector
{
    public static void injectApiLevelsService( final ApiLevelFragment apiLevelFragment, final LevelsService apiLevelsService )
    {
        apiLevelFragment.apiLevelsService = apiLevelsService;
    }

    public static void injectFirebaseCrashlytics( final ApiLevelFragment apiLevelFragment, final FirebaseCrashlytics firebaseCrashlytics )
    {
        apiLevelFragment.firebaseCrashlytics = firebaseCrashlytics;
    }
}
