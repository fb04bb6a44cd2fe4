package app.di;

import app.apps.MessagingAppsFragment;
import dagger.android.AndroidInjector;

/**
 * Component which injects the entities into MessagingAppsFragment
 */
public interface AppsFragmentComponent extends AndroidInjector<MessagingAppsFragment> {

    /**
     * Builder for MessagingAppsFragment, registered under that class.
     */
    interface AppsFragmentComponentBuilder extends AndroidInjector.Factory<MessagingAppsFragment> {
    }
}
