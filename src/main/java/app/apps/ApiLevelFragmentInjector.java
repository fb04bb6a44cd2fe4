package app.apps;

import apilevels.ApiLevelsService;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class ApiLevelFragmentInjector
{
    /**
     * Both fields must be set before onViewCreated, because loadApiLevels reads them.
     */
    public static void injectApiLevelsService( final ApiLevelFragment apiLevelFragment, final ApiLevelsService apiLevelsService )
    {
        apiLevelFragment.apiLevelsService = apiLevelsService;
    }

    public static void injectFirebaseCrashlytics( final ApiLevelFragment apiLevelFragment, final FirebaseCrashlytics firebaseCrashlytics )
    {
        apiLevelFragment.firebaseCrashlytics = firebaseCrashlytics;
    }
}
