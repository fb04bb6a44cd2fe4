/*
 * Gives MainActivity a Provider of AdBannerController in its adHelper field, so it can obtain
 * controllers when it needs them.
 */
package app.apps;

import com.obrinor.appsadmin.MainActivity;

import javax.inject.Provider;

public final class MainActivityInjector
{
    public static void injectProvider( final MainActivity activity, final Provider<AdBannerController> provider )
    {
        activity.adHelper = provider;
    }
}
