package app.di;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrinor.appsadmin.AdminApplication;

import dagger.android.AndroidInjector;

/**
 * App component which injects the {@link AdminApplication}.
 *
 * <p>It is created through {@link AppComponentFactory}, which takes the {@link FirebaseAnalytics}.
 */
public interface AppComponent extends AndroidInjector<AdminApplication> {

    /**
     * Constructs an AppComponent with the given {@link FirebaseAnalytics}.
     */
    interface AppComponentFactory {
        /**
         * Binds AppComponent instance with an instance of the {@link FirebaseAnalytics}
         *
         * @param analytics an instance of {@link FirebaseAnalytics}
         * @return created instance of AppComponent
         */
        AppComponent setAnalytics(FirebaseAnalytics analytics);
    }
}
