package app.apps;

import com.obrinor.appsadmin.MainActivity;

import s5.a_2;

public final class MainActivityInjector
{
    /**
     * Stores the provider itself, not an AdBannerController built from it.
     */
    public static void injectProvider( final MainActivity activity, final a_2<AdBannerController> provider )
    {
        activity.adHelper = provider;
    }
}
