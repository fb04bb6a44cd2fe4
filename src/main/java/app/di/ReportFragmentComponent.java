/*
 * Subcomponent contract that injects a TargetSdkAppsFragment, with a factory that creates one
 * component per fragment.
 */
package app.di;

import app.apps.TargetSdkAppsFragment;
import dagger.android.AndroidInjector;

public interface ReportFragmentComponent extends AndroidInjector<TargetSdkAppsFragment> {

    interface ReportFragmentComponentBuilder extends AndroidInjector.Factory<TargetSdkAppsFragment> {
    }
}
