/*
 * Supplies, through one shared instance, the string resource ids that the component injects as the
 * MessagingAppsFragment title and description.
 */
package app.di;

import com.obrinor.appsadmin.R;

public abstract class PushStrings {
    public static final PushStringIds INSTANCE = new PushStringIds();

    public static final class PushStringIds {
        private PushStringIds() {
        }

        public final int getNoPushAppsId() {
            return R.string.no_push_apps;
        }

        public final int getPushNotificationAppsId() {
            return R.string.push_notification_apps;
        }
    }
}
