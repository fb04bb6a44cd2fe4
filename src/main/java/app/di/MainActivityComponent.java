package app.di;

import com.obrinor.appsadmin.MainActivity;

import dagger.android.AndroidInjector;

/**
 * Injects MainActivity. Its builder takes the activity instance being injected.
 */
public interface MainActivityComponent extends AndroidInjector<MainActivity> {

    /**
     * Creates the component for a main activity.
     */
    interface MainActivityComponentBuilder extends AndroidInjector.Factory<MainActivity> {}
}
