/*
 * Builds the dependency graph by hand in the shape that Dagger's Android support expects. The
 * application component holds the Firebase analytics object and one builder provider for
 * MainActivity. Each MainActivity gets its own component, which keeps the activity and the ad
 * provider chain and maps six classes to builders. A new component is created for each fragment
 * and injects it from static factories. Injection flows downward: the application's injector
 * dispatches on MainActivity, and the activity's injector dispatches on the fragment classes. No
 * scoping is used, so apart from the analytics object and the activity, values are fetched again
 * on every injection.
 */
package app.di;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.obrinor.appsadmin.AdminApplication;
import com.obrinor.appsadmin.MainActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.apps.AdBannerController;
import app.apps.AdminApplicationInjector;
import app.apps.ApiLevelFragmentInjector;
import app.apps.AppListFragmentInjector;
import app.apps.DetailsFragment;
import app.apps.DetailsFragmentInjector;
import app.apps.MainActivityInjector;
import app.apps.MessagingAppsFragment;
import app.apps.MessagingFragmentInjector;
import app.apps.MinSdkAppsFragment;
import app.apps.MinSdkFragmentInjector;
import app.apps.SummaryFragment;
import app.apps.SummaryFragmentInjector;
import app.apps.TargetSdkAppsFragment;
import app.apps.TargetSdkFragmentInjector;
import app.apps.ViewGroupFactory;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

/**
 * Created only through appComponentFactory(). The factory rejects a null analytics instance before
 * the private constructor runs.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept for the component's whole life and written into the application on each inject call.
   */
  private final FirebaseAnalytics firebaseAnalytics;

  /**
   * Passed to each new MainActivity builder so activity components can reach this component's
   * builder provider.
   */
  private final DaggerAppComponent self = this;

  /**
   * Assigned in initialize(). Each get() returns a new builder, and both the application's map and
   * every activity's map use this provider for MainActivity.
   */
  private Provider<MainActivityComponent.MainActivityComponentBuilder> mainActivityComponentBuilderProvider;

  /**
   * Builds a new dispatcher on every call, keyed by class with an empty string-keyed map. Its only
   * entry is MainActivity, so the application-level injector has no factory for any other class.
   */
  private DispatchingAndroidInjector<Object> createInjectorMap() {
    return DispatchingAndroidInjector_Factory.newInstance(createFactoryMap(), Collections.emptyMap());
  }

  public static AppComponent.AppComponentFactory appComponentFactory() {
    return new AppComponentFactory();
  }

  private DaggerAppComponent(FirebaseAnalytics firebaseAnalytics) {
    this.firebaseAnalytics = firebaseAnalytics;

	// Must run in the constructor so the builder provider exists before inject() builds the map.
	// Without it, the MainActivity entry would hold null.
	initialize(firebaseAnalytics);
  }

  private void initialize(final FirebaseAnalytics firebaseAnalytics) {
    // Uses a provider instead of a stored builder, so each activity gets a fresh builder and,
    // through it, its own component.
    this.mainActivityComponentBuilderProvider = new Provider<MainActivityComponent.MainActivityComponentBuilder>() {
      @Override
      public MainActivityComponent.MainActivityComponentBuilder get() {
        return new MainActivityComponentBuilder(DaggerAppComponent.this.self);
      }
    };
  }

  @Override
  public void inject(AdminApplication application) {
    injectAdminApplication(application);
  }

  /**
   * The injector field set first is the one DaggerAppCompatActivity reaches through the
   * application during its own injection. MainActivity therefore cannot be injected until this has
   * run. The analytics field is set afterwards from the stored instance.
   */
  private AdminApplication injectAdminApplication(AdminApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, createInjectorMap());
    AdminApplicationInjector.injectFirebaseAnalytics(instance, DaggerAppComponent.this.firebaseAnalytics);
    return instance;
  }

  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFactoryMap() {
    // The raw Provider cast is needed because Java generics do not convert the builder provider's
    // type to the map's wildcard factory type.
    return Collections.<Class<?>, Provider<AndroidInjector.Factory<?>>>singletonMap(MainActivity.class, (Provider) mainActivityComponentBuilderProvider);
  }

  private static final class AppComponentFactory implements AppComponent.AppComponentFactory {
    @Override
    public AppComponent setAnalytics(FirebaseAnalytics analytics) {
      // Throws NullPointerException for a null analytics instance, so the component's field is
      // never null.
      Preconditions.checkNotNull(analytics);
      return new DaggerAppComponent(analytics);
    }
  }

  /**
   * Captures the application component so each activity component it creates can reach the shared
   * MainActivity builder provider.
   */
  private static final class MainActivityComponentBuilder implements MainActivityComponent.MainActivityComponentBuilder {
    private final DaggerAppComponent appComponent;

    private MainActivityComponentBuilder(DaggerAppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MainActivityComponent create(MainActivity input) {
      // Rejects a null activity before a component is built for it. Each call yields a separate
      // component.
      Preconditions.checkNotNull(input);
      return new MainActivityComponentImpl(appComponent, input);
    }
  }

  /**
   * Per-activity graph holding the activity, its ad container and ad controller providers, and one
   * builder provider for each fragment class. Fragment components receive this object so that
   * their own injectors dispatch through the same six-entry map.
   */
  private static final class MainActivityComponentImpl implements MainActivityComponent {
    private final MainActivityComponentImpl self = this;

    private final DaggerAppComponent appComponent;

    /**
     * Wraps the single activity this component was created for and returns that same activity on
     * every get().
     */
    private Provider<MainActivity> activityProvider;

    /**
     * AdContainerProvider only holds the activity provider, so the container view is looked up
     * from the binding each time it is requested.
     */
    private Provider<ViewGroup> getAdContainerProvider;

    private Provider<AdBannerController> provideAdManagerProvider;

    private Provider<SummaryFragmentComponent.SummaryFragmentComponentBuilder> summaryFragmentComponentBuilderProvider;

    private Provider<AppsFragmentComponent.AppsFragmentComponentBuilder> appsFragmentComponentBuilderProvider;

    private Provider<DetailsFragmentComponent.DetailsFragmentComponentBuilder> detailsFragmentComponentBuilderProvider;

    private Provider<ReportFragmentComponent.ReportFragmentComponentBuilder> reportFragmentComponentBuilderProvider;

    private Provider<ToolsFragmentComponent.ToolsFragmentComponentBuilder> toolsFragmentComponentBuilderProvider;

    /**
     * Creates a fresh dispatcher on every call. MainActivity and each fragment component call it
     * to fill their own injector field, so fragments nested under them are dispatched through the
     * same map.
     */
    private DispatchingAndroidInjector<Object> createInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(createFactoryMap(), Collections.emptyMap());
    }

    /**
     * The fragment builder providers are only stored here. None of them is read until
     * createFactoryMap runs during injection.
     */
    private void initialize(final MainActivity activity) {
      this.summaryFragmentComponentBuilderProvider = new Provider<SummaryFragmentComponent.SummaryFragmentComponentBuilder>() {
        @Override
        public SummaryFragmentComponent.SummaryFragmentComponentBuilder get() {
          return new SummaryFragmentComponentBuilder(MainActivityComponentImpl.this.appComponent, MainActivityComponentImpl.this.self);
        }
      };
      this.appsFragmentComponentBuilderProvider = new Provider<AppsFragmentComponent.AppsFragmentComponentBuilder>() {
        @Override
        public AppsFragmentComponent.AppsFragmentComponentBuilder get() {
          return new AppsFragmentComponentBuilder(MainActivityComponentImpl.this.appComponent, MainActivityComponentImpl.this.self);
        }
      };
      this.detailsFragmentComponentBuilderProvider = new Provider<DetailsFragmentComponent.DetailsFragmentComponentBuilder>() {
        @Override
        public DetailsFragmentComponent.DetailsFragmentComponentBuilder get() {
          return new DetailsFragmentComponentBuilder(MainActivityComponentImpl.this.appComponent, MainActivityComponentImpl.this.self);
        }
      };
      this.reportFragmentComponentBuilderProvider = new Provider<ReportFragmentComponent.ReportFragmentComponentBuilder>() {
        @Override
        public ReportFragmentComponent.ReportFragmentComponentBuilder get() {
          return new ReportFragmentComponentBuilder(MainActivityComponentImpl.this.appComponent, MainActivityComponentImpl.this.self);
        }
      };
      this.toolsFragmentComponentBuilderProvider = new Provider<ToolsFragmentComponent.ToolsFragmentComponentBuilder>() {
        @Override
        public ToolsFragmentComponent.ToolsFragmentComponentBuilder get() {
          return new ToolsFragmentComponentBuilder(MainActivityComponentImpl.this.appComponent, MainActivityComponentImpl.this.self);
        }
      };
      // The ad chain is built from the inside out: AdContainerProvider needs the activity
      // provider, and ViewGroupFactory needs the container provider. These three assignments must
      // therefore stay in this order.
      this.activityProvider = InstanceFactory.create(activity);
      this.getAdContainerProvider = AdContainerProvider.create(this.activityProvider);
      this.provideAdManagerProvider = ViewGroupFactory.create(this.getAdContainerProvider);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // This injector field is where fragments hosted by this activity look up their builders in
      // createFactoryMap.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, createInjector());
      // MainActivity receives the provider itself rather than an AdBannerController, so it decides
      // when one is obtained.
      MainActivityInjector.injectProvider(instance, provideAdManagerProvider);
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createFactoryMap() {
      // Six entries, matching the initial capacity of 6. MainActivity reuses the application-level
      // builder provider, and each fragment class maps to its own builder; for example,
      // TargetSdkAppsFragment maps to the report builder and MinSdkAppsFragment to the tools
      // builder. A fragment class missing here has no factory in this activity's injector.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6).put(MainActivity.class, (Provider) MainActivityComponentImpl.this.appComponent.mainActivityComponentBuilderProvider).put(SummaryFragment.class, (Provider) summaryFragmentComponentBuilderProvider).put(MessagingAppsFragment.class, (Provider) appsFragmentComponentBuilderProvider).put(DetailsFragment.class, (Provider) detailsFragmentComponentBuilderProvider).put(TargetSdkAppsFragment.class, (Provider) reportFragmentComponentBuilderProvider).put(MinSdkAppsFragment.class, (Provider) toolsFragmentComponentBuilderProvider).build();
    }

    private MainActivityComponentImpl(DaggerAppComponent appComponent, MainActivity activity) {
      this.appComponent = appComponent;

      // Must run before inject(), because injectMainActivity reads provideAdManagerProvider and
      // createFactoryMap reads the builder providers.
      initialize(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }
  }

  /**
   * Captures both parent components so each summary fragment component can call the activity
   * component's createInjector.
   */
  private static final class SummaryFragmentComponentBuilder implements SummaryFragmentComponent.SummaryFragmentComponentBuilder {
    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private SummaryFragmentComponentBuilder(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    @Override
    public SummaryFragmentComponent create(SummaryFragment input) {
      // Rejects a null fragment. Every call yields a new component, so components are never shared
      // between fragment instances.
      Preconditions.checkNotNull(input);
      return new SummaryFragmentComponentImpl(appComponent, mainActivityComponentImpl, input);
    }
  }

  /**
   * Per-fragment graph for SummaryFragment. The Context and ActivityManager are resolved from the
   * fragment at injection time rather than stored.
   */
  private static final class SummaryFragmentComponentImpl implements SummaryFragmentComponent {
    private final SummaryFragmentComponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final SummaryFragment fragment;

    /**
     * Throws NullPointerException when the fragment has no Context, which makes getActivityManager
     * fail too.
     */
    private Context getContext() {
      return ContextFactory.provideContext(fragment);
    }

    private ActivityManager getActivityManager() {
      return ActivityManagerFactory.provideActivityManager(getContext());
    }

    /**
     * Injection runs in this order: the fragment's own dispatcher, then the shared list fields (a
     * new CompositeDisposable and the host activity's PackageManager), then the summary-specific
     * title id and ActivityManager. The fragment must be attached, because both the PackageManager
     * lookup and the Context lookup throw otherwise.
     */
    private SummaryFragment injectSummaryFragment(SummaryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivityComponentImpl.createInjector());
      AppListFragmentInjector.injectSubscriptions(instance, ProvideConfigFactory.provideConfig());
      AppListFragmentInjector.injectPackageManager(instance, getPackageManager());
      // The title id comes from ServiceProviders. Unlike the other list fragments, no description
      // id is injected here.
      SummaryFragmentInjector.injectTitleResId(instance, ServiceProviders.INSTANCE.getNoLargeHeapAppsId());
      SummaryFragmentInjector.injectActivityManager(instance, getActivityManager());
      return instance;
    }

    private SummaryFragmentComponentImpl(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl, SummaryFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      this.fragment = fragment;
    }

    @Override
    public void inject(SummaryFragment fragment) {
      injectSummaryFragment(fragment);
    }

	/**
	 * Resolves through AppModule on every call and throws when the fragment has no activity.
	 */
	private PackageManager getPackageManager() {
        return ProvidePackageManagerFactory.providePackageManager(fragment);
    }
  }

  private static final class AppsFragmentComponentBuilder implements AppsFragmentComponent.AppsFragmentComponentBuilder {
    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private AppsFragmentComponentBuilder(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    @Override
    public AppsFragmentComponent create(MessagingAppsFragment input) {
      // Rejects a null fragment and builds a new component bound to that fragment.
      Preconditions.checkNotNull(input);
      return new AppsFragmentComponentImpl(appComponent, mainActivityComponentImpl, input);
    }
  }

  /**
   * Per-fragment graph for MessagingAppsFragment. It keeps the fragment so the PackageManager can
   * be looked up from its host activity.
   */
  private static final class AppsFragmentComponentImpl implements AppsFragmentComponent {
    private final AppsFragmentComponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final MessagingAppsFragment fragment;

    private AppsFragmentComponentImpl(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl, MessagingAppsFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      this.fragment = fragment;
    }

    /**
     * Sets the same shared list fields as the other fragment components, then the title and
     * description ids from PushStrings.
     */
    private MessagingAppsFragment injectMessagingAppsFragment(MessagingAppsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivityComponentImpl.createInjector());
      AppListFragmentInjector.injectSubscriptions(instance, ProvideConfigFactory.provideConfig());
      AppListFragmentInjector.injectPackageManager(instance, getPackageManager());
      MessagingFragmentInjector.injectTitleResId(instance, PushStrings.INSTANCE.getNoPushAppsId());
      MessagingFragmentInjector.injectDescResId(instance, PushStrings.INSTANCE.getPushNotificationAppsId());
      return instance;
    }

    @Override
    public void inject(MessagingAppsFragment fragment) {
      injectMessagingAppsFragment(fragment);
    }

	private PackageManager getPackageManager() {
		return ProvidePackageManagerFactory.providePackageManager(fragment);
	}
  }

  private static final class DetailsFragmentComponentBuilder implements DetailsFragmentComponent.DetailsFragmentComponentBuilder {
    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private DetailsFragmentComponentBuilder(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    @Override
    public DetailsFragmentComponent create(DetailsFragment input) {
      // Rejects a null fragment and builds a new component bound to that fragment.
      Preconditions.checkNotNull(input);
      return new DetailsFragmentComponentImpl(appComponent, mainActivityComponentImpl, input);
    }
  }

  private static final class DetailsFragmentComponentImpl implements DetailsFragmentComponent {
    private final DetailsFragmentComponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final DetailsFragment fragment;

    private DetailsFragmentComponentImpl(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl, DetailsFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      this.fragment = fragment;
    }

    /**
     * Follows the same steps as the messaging fragment, but the title and description ids come
     * from DebugStrings.
     */
    private DetailsFragment injectDetailsFragment(DetailsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivityComponentImpl.createInjector());
      AppListFragmentInjector.injectSubscriptions(instance, ProvideConfigFactory.provideConfig());
      AppListFragmentInjector.injectPackageManager(instance, getPackageManager());
      DetailsFragmentInjector.injectTitleResId(instance, DebugStrings.INSTANCE.getNoDebuggableAppsId());
      DetailsFragmentInjector.injectDescResId(instance, DebugStrings.INSTANCE.getDebuggableAppsId());
      return instance;
    }

    @Override
    public void inject(DetailsFragment fragment) {
      injectDetailsFragment(fragment);
    }

	private PackageManager getPackageManager() {
		return ProvidePackageManagerFactory.providePackageManager(fragment);
	}
  }

  private static final class ReportFragmentComponentBuilder implements ReportFragmentComponent.ReportFragmentComponentBuilder {
    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private ReportFragmentComponentBuilder(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    @Override
    public ReportFragmentComponent create(TargetSdkAppsFragment input) {
      // Rejects a null fragment. This builder is registered for TargetSdkAppsFragment, so it
      // creates the component for that type.
      Preconditions.checkNotNull(input);
      return new ReportFragmentComponentImpl(appComponent, mainActivityComponentImpl, input);
    }
  }

  /**
   * Per-fragment graph for TargetSdkAppsFragment.
   */
  private static final class ReportFragmentComponentImpl implements ReportFragmentComponent {
    private final ReportFragmentComponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final TargetSdkAppsFragment fragment;

    private ReportFragmentComponentImpl(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl, TargetSdkAppsFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      this.fragment = fragment;
    }

    /**
     * Besides the shared list fields, this injection adds a LevelsService and the Crashlytics
     * instance. The service is built anew on each injection, because ServiceModule creates a new
     * Retrofit on every call. The title and description ids come from DesignStrings.
     */
    private TargetSdkAppsFragment injectTargetSdkAppsFragment(TargetSdkAppsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivityComponentImpl.createInjector());
      AppListFragmentInjector.injectSubscriptions(instance, ProvideConfigFactory.provideConfig());
      AppListFragmentInjector.injectPackageManager(instance, getPackageManager());
      ApiLevelFragmentInjector.injectApiLevelsService(instance, LevelsServiceFactory.provideLevelsService());
      ApiLevelFragmentInjector.injectFirebaseCrashlytics(instance, ProvideCrashlyticsFactory.provideCrashlytics());
      TargetSdkFragmentInjector.injectTitleResId(instance, DesignStrings.INSTANCE.getNoAppsDesignedForThisVersionId());
      TargetSdkFragmentInjector.injectDescResId(instance, DesignStrings.INSTANCE.getAppTargetVersionId());
      return instance;
    }

    @Override
    public void inject(TargetSdkAppsFragment fragment) {
      injectTargetSdkAppsFragment(fragment);
    }

    private PackageManager getPackageManager() {
      return ProvidePackageManagerFactory.providePackageManager(fragment);
    }
  }

  private static final class ToolsFragmentComponentBuilder implements ToolsFragmentComponent.ToolsFragmentComponentBuilder {
    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private ToolsFragmentComponentBuilder(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
    }

    @Override
    public ToolsFragmentComponent create(MinSdkAppsFragment input) {
      // Rejects a null fragment. This builder is registered for MinSdkAppsFragment.
      Preconditions.checkNotNull(input);
      return new ToolsFragmentComponentImpl(appComponent, mainActivityComponentImpl, input);
    }
  }

  private static final class ToolsFragmentComponentImpl implements ToolsFragmentComponent {
    private final ToolsFragmentComponentImpl self = this;

    private final DaggerAppComponent appComponent;

    private final MainActivityComponentImpl mainActivityComponentImpl;

    private final MinSdkAppsFragment fragment;

    private ToolsFragmentComponentImpl(DaggerAppComponent appComponent,
        MainActivityComponentImpl mainActivityComponentImpl, MinSdkAppsFragment fragment) {
      this.appComponent = appComponent;
      this.mainActivityComponentImpl = mainActivityComponentImpl;
      this.fragment = fragment;
    }

    /**
     * Follows the same steps as the TargetSdkAppsFragment injection, except the ids come from
     * MinVersionStrings. Its description id resolves to the same resource as the target-SDK
     * fragment's.
     */
    private MinSdkAppsFragment injectMinSdkAppsFragment(MinSdkAppsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, mainActivityComponentImpl.createInjector());
      AppListFragmentInjector.injectSubscriptions(instance, ProvideConfigFactory.provideConfig());
      AppListFragmentInjector.injectPackageManager(instance, getPackageManager());
      ApiLevelFragmentInjector.injectApiLevelsService(instance, LevelsServiceFactory.provideLevelsService());
      ApiLevelFragmentInjector.injectFirebaseCrashlytics(instance, ProvideCrashlyticsFactory.provideCrashlytics());
      MinSdkFragmentInjector.injectTitleResId(instance, MinVersionStrings.INSTANCE.getNoAppsSupportMinVersionId());
      MinSdkFragmentInjector.injectDescResId(instance, MinVersionStrings.INSTANCE.getAppTargetVersionId());
      return instance;
    }

    @Override
    public void inject(MinSdkAppsFragment fragment) {
      injectMinSdkAppsFragment(fragment);
    }

    /**
     * Throws when the fragment is detached, like the package manager lookups in the other fragment
     * components.
     */
    private PackageManager getPackageManager() {
      return ProvidePackageManagerFactory.providePackageManager(fragment);
    }
  }
}
