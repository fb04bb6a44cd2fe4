/*
 * Hands a FirebaseAnalytics instance to an AdminApplication by writing it straight into the
 * application's public firebaseAnalytics field.
 */
package app.apps;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrinor.appsadmin.AdminApplication;

public final class AdminApplicationInjector
{
    public static void injectFirebaseAnalytics( final AdminApplication application, final FirebaseAnalytics analytics )
    {
        application.firebaseAnalytics = analytics;
    }
}
