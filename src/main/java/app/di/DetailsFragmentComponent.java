package app.di;

import app.apps.DetailsFragment;
import dagger.android.AndroidInjector;

/**
 * Injects DetailsFragment and is registered by that class in the activity's map.
 */
public interface DetailsFragmentComponent extends AndroidInjector<DetailsFragment> {

    /**
     * Creates the component for a details fragment.
     */
    interface DetailsFragmentComponentBuilder extends AndroidInjector.Factory<DetailsFragment> {
    }
}
