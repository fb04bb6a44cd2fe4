package app.di;

import app.apps.SummaryFragment;
import dagger.android.AndroidInjector;

/**
 * Subcomponent is responsible for injecting {@link SummaryFragment}
 *
 * It is included by {@link MainActivityComponent}
 */
public interface SummaryFragmentComponent extends AndroidInjector<SummaryFragment> {
    /**
     * Builds a summary fragment component.
     */
    interface SummaryFragmentComponentBuilder extends AndroidInjector.Factory<SummaryFragment> {
    }
}
