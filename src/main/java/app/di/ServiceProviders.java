/*
 * Singleton helpers for the summary fragment: its Context, the ActivityManager obtained from that
 * Context, and the string resource id injected as its title. Both lookups turn a null platform
 * result into a NullPointerException that names the missing type.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.obrinor.appsadmin.R;

import app.apps.SummaryFragment;

public abstract class ServiceProviders {
    public static final ServiceProviderHelpers INSTANCE = new ServiceProviderHelpers();

    public static final class ServiceProviderHelpers {
        private ServiceProviderHelpers() {
        }

        public final ActivityManager getActivityManager(Context context) {
            ActivityManager manager = ContextCompat.getSystemService(context, ActivityManager.class);
            // ContextCompat returns null when the service is unavailable for this context.
            if (manager == null) {
                throw new NullPointerException("Unexpected null type for " + ActivityManager.class);
            }
            return manager;
        }

        public final Context getContext(SummaryFragment fragment) {
            Context context = fragment.getContext();
            // Null when the fragment is not attached to a host.
            if (context == null) {
                throw new NullPointerException("Unexpected null type for " + Context.class);
            }
            return context;
        }

        public final int getNoLargeHeapAppsId() {
            return R.string.no_large_heap_apps;
        }
    }
}
