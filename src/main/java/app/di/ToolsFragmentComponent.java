/*
 * Subcomponent contract that injects a MinSdkAppsFragment, with a factory that creates one
 * component per fragment.
 */
package app.di;

import app.apps.MinSdkAppsFragment;
import dagger.android.AndroidInjector;

public interface ToolsFragmentComponent extends AndroidInjector<MinSdkAppsFragment> {

    interface ToolsFragmentComponentBuilder extends AndroidInjector.Factory<MinSdkAppsFragment> {
    }
}
