/*
 * Supplies, through one shared instance, the two string resource ids that the component injects as
 * the details fragment's title and description.
 */
package app.di;

import com.obrinor.appsadmin.R;

public abstract class DebugStrings {
    public static final DebugStringIds INSTANCE = new DebugStringIds();

    public static final class DebugStringIds {
        private DebugStringIds() {
        }

        public final int getNoDebuggableAppsId() {
            return R.string.no_debuggable_apps;
        }

        public final int getDebuggableAppsId() {
            return R.string.debuggable_apps;
        }
    }
}
