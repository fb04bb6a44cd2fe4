package app.di;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obrinor.appsadmin.MainActivity;

import app.api.LevelsService;

/**
 * Provides the ad container of the main activity and the levels service.
 */
public final class ServiceModule {

    public static final ServiceModule INSTANCE = new ServiceModule();

    private ServiceModule() {
    }

    /**
     * Reads the container from the activity's binding, which must already exist when this runs.
     */
    public final ViewGroup getAdContainer(MainActivity activity) {
        FrameLayout frameLayout = activity.getBinding().adContainer;
        return frameLayout;
    }

    /**
     * Builds a new client and service on every call. Nothing is cached, so callers that want one
     * shared instance must keep it themselves.
     */
    public final LevelsService provideLevelsService() {
        v6.u_2 retrofit = new v6.u_2.b_2()
                .d("https://apilevels.example/data/")
                .a(w6.h_2.d())
                .b(x6.a_2.f())
                .e();
        Object levelsService = retrofit.b(LevelsService.class);
        return (LevelsService)levelsService;
    }
}
