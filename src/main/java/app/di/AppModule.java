/*
 * Stateless singleton that holds the values shared by the app list fragments: a fresh disposable
 * container, the default Crashlytics instance, and the package manager of a fragment's host
 * activity.
 */
package app.di;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.apps.AppListFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * App module with objects shared by the app list fragments.
 */
public final class AppModule {
    public static final AppModule INSTANCE = new AppModule();

    private AppModule() {
    }

    /**
     * Returns a new CompositeDisposable on every call, so each injected fragment owns its own set
     * of subscriptions.
     */
    public final CompositeDisposable createConfig() {
        return new CompositeDisposable();
    }

    public final FirebaseCrashlytics getCrashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public final PackageManager getPackageManager(AppListFragment fragment) {
        Activity activity = fragment.getActivity();
        // getActivity() returns null before the fragment is attached or after it is detached, so
        // injection must run while the fragment is attached.
        if (activity == null) {
            throw new NullPointerException("Unexpected null type for " + FragmentActivity.class);
        }

        return activity.getPackageManager();
    }
}
