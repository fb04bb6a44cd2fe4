/*
 * Supplies the string resource ids injected as the MinSdkAppsFragment title and description. Its
 * description id is the same app_target_version resource that DesignStrings returns.
 */
package app.di;

import com.obrinor.appsadmin.R;

public abstract class MinVersionStrings {
    public static final MinVersionStringIds INSTANCE = new MinVersionStringIds();

    public static final class MinVersionStringIds {
        private MinVersionStringIds() {
        }

        public final int getNoAppsSupportMinVersionId() {
            return R.string.no_apps_support_this_min_version;
        }

        public final int getAppTargetVersionId() {
            return R.string.app_target_version;
        }
    }
}
