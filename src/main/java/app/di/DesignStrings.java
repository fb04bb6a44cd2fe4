/*
 * Supplies the string resource ids that the component injects as the TargetSdkAppsFragment title
 * and description. The description id is the same resource that MinVersionStrings returns.
 */
package app.di;

import com.obrinor.appsadmin.R;

public abstract class DesignStrings {
    public static final DesignStringIds INSTANCE = new DesignStringIds();

    public static final class DesignStringIds {
        private DesignStringIds() {
        }

        public final int getNoAppsDesignedForThisVersionId() {
            return R.string.no_apps_designed_for_this_version;
        }

        public final int getAppTargetVersionId() {
            return R.string.app_target_version;
        }
    }
}
