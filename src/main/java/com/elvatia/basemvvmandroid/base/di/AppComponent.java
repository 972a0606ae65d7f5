/*
 * Builds the app's dependency graph and hands out injectors for its screens and services. The
 * builder requires an Application and fills in default modules. initialize then wires the app-wide
 * objects, most of them cached so each is created once. inject(MainApplication) gives the
 * application its font config plus dispatching injectors that map four activity classes and two
 * service classes to per-instance subcomponents. Each subcomponent reads the outer providers, so
 * app-wide objects are shared while screen-level objects are cached only within that one
 * subcomponent. The AuthActivity subcomponent adds its own dispatcher for two fragments.
 */
package com.elvatia.basemvvmandroid.base.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.media.AudioManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.elvatia.basemvvmandroid.MainApplication;
import com.elvatia.basemvvmandroid.MainApplicationMembersInjector;
import com.elvatia.basemvvmandroid.base.binding.AppLinkActivityBindings.AppLinkActivitySubcomponent;
import com.elvatia.basemvvmandroid.base.binding.AuthActivityBindings.AuthActivitySubcomponent;
import com.elvatia.basemvvmandroid.base.binding.MyFirebaseInstanceIDServiceBindings.MyFirebaseInstanceIDServiceSubcomponent;
import com.elvatia.basemvvmandroid.base.binding.MyFirebaseMessagingServiceBindings.MyFirebaseMessagingServiceSubcomponent;
import com.elvatia.basemvvmandroid.base.binding.PlayerActivityBindings.PlayerActivitySubcomponent;
import com.elvatia.basemvvmandroid.base.binding.SplashActivityBindings.SplashActivitySubcomponent;
import com.elvatia.basemvvmandroid.base.di.ApplicationComponent.ApplicationComponentBuilder;
import com.elvatia.basemvvmandroid.base.di.module.AppModule;
import com.elvatia.basemvvmandroid.base.di.module.ApplicationContextFactory;
import com.elvatia.basemvvmandroid.base.di.module.CalligraphyConfigFactory;
import com.elvatia.basemvvmandroid.base.di.module.NetworkStateObservableFactory;
import com.elvatia.basemvvmandroid.base.di.module.PreferencesHelperFactory;
import com.elvatia.basemvvmandroid.base.di.module.SchedulerProviderFactory;
import com.elvatia.basemvvmandroid.base.di.module.NotificationHelperFactory;
import com.elvatia.basemvvmandroid.base.events.SchedulerProvider;
import com.elvatia.basemvvmandroid.base.firebase.FirebaseAuthFactory;
import com.elvatia.basemvvmandroid.base.firebase.FirebaseDatabaseFactory;
import com.elvatia.basemvvmandroid.base.firebase.FirebaseProvider;
import com.elvatia.basemvvmandroid.base.firebase.FirebaseRxHelperFactory;
import com.elvatia.basemvvmandroid.base.firebase.database.FirebaseRxHelper;
import com.elvatia.basemvvmandroid.base.network.NetworkStateObservable;
import com.elvatia.basemvvmandroid.base.util.NotificationHelper;
import com.elvatia.basemvvmandroid.data.prefs.AppPreferencesHelperFactory;
import com.elvatia.basemvvmandroid.data.prefs.PreferencesHelper;
import com.elvatia.basemvvmandroid.service.fcm.FcmInstanceIdServiceInjector;
import com.elvatia.basemvvmandroid.service.fcm.FcmMessagingServiceInjector;
import com.elvatia.basemvvmandroid.service.fcm.MyFirebaseInstanceIDService;
import com.elvatia.basemvvmandroid.service.fcm.MyFirebaseMessagingService;
import com.elvatia.basemvvmandroid.service.fcm.MyFirebaseUseCase;
import com.elvatia.basemvvmandroid.view.AppLinkActivity;
import com.elvatia.basemvvmandroid.view.AppLinkActivityInjector;
import com.elvatia.basemvvmandroid.view.auth.AuthActivity;
import com.elvatia.basemvvmandroid.view.auth.AuthActivityInjector;
import com.elvatia.basemvvmandroid.view.auth.AuthModule;
import com.elvatia.basemvvmandroid.view.auth.AuthProvideDatabaseFactory;
import com.elvatia.basemvvmandroid.view.auth.AuthProvideRepositoryFactory;
import com.elvatia.basemvvmandroid.view.auth.AuthProvideViewModelFactory;
import com.elvatia.basemvvmandroid.view.auth.AuthProvideViewModelFactoryFactory;
import com.elvatia.basemvvmandroid.view.auth.AuthRepository;
import com.elvatia.basemvvmandroid.view.auth.PhoneLoginViewModel;
import com.elvatia.basemvvmandroid.view.auth.login.LoginFragment;
import com.elvatia.basemvvmandroid.view.auth.login.LoginFragmentMembersInjector;
import com.elvatia.basemvvmandroid.view.auth.login.LoginFragmentSubcomponents.LoginFragmentSubcomponent;
import com.elvatia.basemvvmandroid.view.auth.login.LoginViewModelFactory;
import com.elvatia.basemvvmandroid.view.auth.login.LoginViewModel;
import com.elvatia.basemvvmandroid.view.auth.login.LoginViewModelFactoryProvider;
import com.elvatia.basemvvmandroid.view.auth.login.LoginViewModelProvider;
import com.elvatia.basemvvmandroid.view.auth.otp.OTPFragment;
import com.elvatia.basemvvmandroid.view.auth.otp.OTPFragmentMembersInjector;
import com.elvatia.basemvvmandroid.view.auth.otp.OTPFragmentSubcomponents.OTPFragmentSubcomponent;
import com.elvatia.basemvvmandroid.view.auth.otp.OTPViewModel;
import com.elvatia.basemvvmandroid.view.auth.otp.OTPViewModelFactory;
import com.elvatia.basemvvmandroid.view.auth.otp.OTPViewModelFactoryProvider;
import com.elvatia.basemvvmandroid.view.auth.otp.OTPViewModule;
import com.elvatia.basemvvmandroid.view.player.PlayerActivity;
import com.elvatia.basemvvmandroid.view.player.PlayerActivityMembersInjector;
import com.elvatia.basemvvmandroid.view.player.PlayerAudioManagerFactory;
import com.elvatia.basemvvmandroid.view.player.PlayerDatabaseFactory;
import com.elvatia.basemvvmandroid.view.player.PlayerModule;
import com.elvatia.basemvvmandroid.view.player.PlayerRepositoryFactory;
import com.elvatia.basemvvmandroid.view.player.PlayerRepository;
import com.elvatia.basemvvmandroid.view.player.PlayerViewModel;
import com.elvatia.basemvvmandroid.view.player.PlayerViewModelFactory;
import com.elvatia.basemvvmandroid.view.player.PlayerViewModelProviderFactory;
import com.elvatia.basemvvmandroid.view.splash.SplashDatabaseProvider;
import com.elvatia.basemvvmandroid.view.splash.SplashActivity;
import com.elvatia.basemvvmandroid.view.splash.SplashActivityInjector;
import com.elvatia.basemvvmandroid.view.splash.SplashModule;
import com.elvatia.basemvvmandroid.view.splash.SplashRepository;
import com.elvatia.basemvvmandroid.view.splash.SplashRepositoryProvider;
import com.elvatia.basemvvmandroid.view.splash.SplashViewModel;
import com.elvatia.basemvvmandroid.view.splash.SplashViewModelProvider;
import com.elvatia.basemvvmandroid.view.splash.ViewModelFactoryProvider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Builds the application-wide object graph and the per-screen injector subcomponents.
 */
public final class AppComponent implements ApplicationComponent {
  /**
   * Cached font configuration; its first get() happens when the application is injected.
   */
  private Provider<CalligraphyConfig> calligraphyConfigProvider;

  /**
   * Each get() on this and the five builder providers below returns a new builder, so every
   * activity or service instance gets its own subcomponent. For example, opening AuthActivity
   * twice yields two AuthRepository instances but a single shared PreferencesHelper.
   */
  private Provider<AuthActivitySubcomponent.Builder> authInjectorBuilderProvider;

  private Provider<AppLinkActivitySubcomponent.Builder> appLinkInjectorBuilderProvider;

  private Provider<SplashActivitySubcomponent.Builder> splashInjectorBuilderProvider;

  private Provider<PlayerActivitySubcomponent.Builder> playerInjectorBuilderProvider;

  /**
   * Builder sources for the two messaging services; they are placed in the service map, not the
   * activity map.
   */
  private Provider<MyFirebaseInstanceIDServiceSubcomponent.Builder>
      instanceIdServiceInjectorBuilderProvider;

  private Provider<MyFirebaseMessagingServiceSubcomponent.Builder>
      messagingServiceInjectorBuilderProvider;

  /**
   * Holds the Application passed to the builder and returns that same object on every get().
   */
  private Provider<Application> applicationProvider;

  /**
   * Cached application Context, read by the app-wide helpers and by every activity and fragment
   * graph.
   */
  private Provider<Context> contextProvider;

  /**
   * Cached FirebaseAuth from the FirebaseProvider module, passed into the auth, splash and player
   * repositories.
   */
  private Provider<FirebaseAuth> firebaseAuthProvider;

  private AppPreferencesHelperFactory appPreferencesHelperFactory;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Cached FirebaseDatabase; the auth, splash and player graphs each derive their own cached
   * DatabaseReference from it.
   */
  private Provider<FirebaseDatabase> firebaseDatabaseProvider;

  private Provider<FirebaseRxHelper> firebaseRxHelperProvider;

  /**
   * Cached network-state source, shared by the auth, splash and player view models.
   */
  private Provider<NetworkStateObservable> networkStateObservableProvider;

  /**
   * Cached SchedulerProvider, shared by the screen view models, the fragment view models and the
   * MyFirebaseUseCase.
   */
  private Provider<SchedulerProvider> schedulerProviderProvider;

  /**
   * Cached NotificationHelper; only the messaging service injection reads it.
   */
  private Provider<NotificationHelper> notificationHelperProvider;

  /**
   * Private, so instances come only from AppComponentBuilder.build(), which has already checked
   * that the Application is present before initialize reads it.
   */
  private AppComponent(AppComponentBuilder builder) {
    this.initialize(builder);
  }

  /**
   * Entry point for creating the component; the caller must supply an Application before calling
   * build().
   */
  public static ApplicationComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Maps each activity class to the provider of its subcomponent builder. The raw (Provider) casts
   * are needed because Java generics are invariant: Provider<AuthActivitySubcomponent.Builder> is
   * not a Provider<AndroidInjector.Factory<? extends Activity>>. An activity whose class is not a
   * key here has no injector in this map.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectors() {
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(4)
        .put(AuthActivity.class, (Provider) authInjectorBuilderProvider)
        .put(AppLinkActivity.class, (Provider) appLinkInjectorBuilderProvider)
        .put(SplashActivity.class, (Provider) splashInjectorBuilderProvider)
        .put(PlayerActivity.class, (Provider) playerInjectorBuilderProvider)
        .build();
  }

  /**
   * Builds a new dispatcher over the current map on each call. It reads the builder-provider
   * fields, so it is only usable after initialize.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors());
  }

  /**
   * Same pattern as activityInjectors, keyed by the two service classes; lookup is by the
   * service's exact class.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>
      serviceInjectors() {
    return MapBuilder
        .<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>newMapBuilder(2)
        .put(
            com.elvatia.basemvvmandroid.service.fcm.MyFirebaseInstanceIDService.class,
            (Provider) instanceIdServiceInjectorBuilderProvider)
        .put(
            com.elvatia.basemvvmandroid.service.fcm.MyFirebaseMessagingService.class,
            (Provider) messagingServiceInjectorBuilderProvider)
        .build();
  }

  /**
   * New service dispatcher per call, built from serviceInjectors().
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(serviceInjectors());
  }

  /**
   * Assigns every provider in dependency order. Each factory captures the provider fields it is
   * given at creation time, so a field read before it is assigned would be captured as null. For
   * example, preferencesHelperProvider needs appPreferencesHelperFactory, which needs
   * contextProvider, which needs applicationProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Wrapped in DoubleCheck, so the first get() creates the config and later calls return that
    // same instance.
    this.calligraphyConfigProvider =
        DoubleCheck.provider(CalligraphyConfigFactory.create(builder.appModule));
    // These builder providers are deliberately not wrapped in DoubleCheck. A builder holds the
    // seeded activity, so one reused builder would carry state from one screen into the next.
    this.authInjectorBuilderProvider =
        new Provider<AuthActivitySubcomponent.Builder>() {
          @Override
          public AuthActivitySubcomponent.Builder get() {
            return new AuthActivitySubcomponentBuilder();
          }
        };
    this.appLinkInjectorBuilderProvider =
        new Provider<AppLinkActivitySubcomponent.Builder>() {
          @Override
          public AppLinkActivitySubcomponent.Builder get() {
            return new AppLinkActivitySubcomponentBuilder();
          }
        };
    this.splashInjectorBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
          @Override
          public SplashActivitySubcomponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.playerInjectorBuilderProvider =
        new Provider<PlayerActivitySubcomponent.Builder>() {
          @Override
          public PlayerActivitySubcomponent.Builder get() {
            return new PlayerActivitySubcomponentBuilder();
          }
        };
    this.instanceIdServiceInjectorBuilderProvider =
        new Provider<MyFirebaseInstanceIDServiceSubcomponent.Builder>() {
          @Override
          public MyFirebaseInstanceIDServiceSubcomponent.Builder get() {
            return new InstanceIdServiceSubcomponentBuilder();
          }
        };
    this.messagingServiceInjectorBuilderProvider =
        new Provider<MyFirebaseMessagingServiceSubcomponent.Builder>() {
          @Override
          public MyFirebaseMessagingServiceSubcomponent.Builder get() {
            return new MessagingServiceSubcomponentBuilder();
          }
        };
    // Wraps the already-checked Application so it can be passed to factories that expect a
    // Provider.
    this.applicationProvider =
        InstanceFactory.create(builder.application);
    // Many providers take contextProvider: appPreferencesHelperFactory, networkStateObservableProvider and
    // notificationHelperProvider below, plus every activity and fragment graph through the inner classes.
    // It therefore has to be assigned before any of them.
    this.contextProvider =
        DoubleCheck.provider(
            ApplicationContextFactory.create(
                builder.appModule, applicationProvider));
    // firebaseProvider is never null here, because build() supplies a default instance when none
    // was set.
    this.firebaseAuthProvider =
        DoubleCheck.provider(FirebaseAuthFactory.create(builder.firebaseProvider));
    // appPreferencesHelperFactory is left unwrapped and is read only by PreferencesHelperFactory here. The single shared
    // PreferencesHelper comes from the DoubleCheck on preferencesHelperProvider, not from this
    // factory.
    this.appPreferencesHelperFactory = AppPreferencesHelperFactory.create(contextProvider);
    this.preferencesHelperProvider =
        DoubleCheck.provider(PreferencesHelperFactory.create(builder.appModule, this.appPreferencesHelperFactory));
    // Cached database handle; the DatabaseReference providers in the screen subcomponents build on
    // it.
    this.firebaseDatabaseProvider =
        DoubleCheck.provider(
            FirebaseDatabaseFactory.create(builder.firebaseProvider));
    // Cached Rx helper, shared by the auth, splash and player repositories.
    this.firebaseRxHelperProvider =
        DoubleCheck.provider(
            FirebaseRxHelperFactory.create(builder.firebaseProvider));
    // Needs contextProvider, which is already assigned above.
    this.networkStateObservableProvider =
        DoubleCheck.provider(NetworkStateObservableFactory.create(builder.appModule, contextProvider));
    this.schedulerProviderProvider =
        DoubleCheck.provider(SchedulerProviderFactory.create(builder.appModule));
    // Last provider assigned; it depends only on appModule and contextProvider.
    this.notificationHelperProvider =
        DoubleCheck.provider(NotificationHelperFactory.create(builder.appModule, contextProvider));
  }

  /**
   * Called once with the running application. It must follow build(), since it reads providers set
   * in initialize.
   */
  @Override
  public void inject(MainApplication application) {
    injectApplication(application);
  }

  /**
   * Sets the font config, then the activity dispatcher, then the service dispatcher. Each call
   * builds fresh dispatcher objects but reuses the cached config.
   */
  private MainApplication injectApplication(MainApplication instance) {
    MainApplicationMembersInjector.injectCalligraphyConfig(
        instance, calligraphyConfigProvider.get());
    MainApplicationMembersInjector.injectActivityInjector(instance, activityInjector());
    MainApplicationMembersInjector.injectServiceInjector(instance, serviceInjector());
    return instance;
  }

  /**
   * Collects the AuthActivity to inject. Through AndroidInjector.Builder, the dispatcher calls
   * seedInstance and then build for each activity.
   */
  private final class AuthActivitySubcomponentBuilder
      extends AuthActivitySubcomponent.Builder {
    private AuthModule authModule;

    private AuthActivity authActivity;

    /**
     * A missing AuthModule is replaced with a new default, while a missing activity is an error,
     * because the graph is built per seeded instance.
     */
    @Override
    public AuthActivitySubcomponent build() {
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (authActivity == null) {
        throw new IllegalStateException(
            AuthActivity.class.getCanonicalName() + " must be set");
      }
      return new AuthActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null immediately through checkNotNull, so build() only sees null when seedInstance
     * was never called.
     */
    @Override
    public void seedInstance(AuthActivity arg0) {
      authActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Has no module to default; the AppLink graph needs only the seeded activity to be present.
   */
  private final class AppLinkActivitySubcomponentBuilder
      extends AppLinkActivitySubcomponent.Builder {
    private AppLinkActivity appLinkActivity;

    @Override
    public AppLinkActivitySubcomponent build() {
      if (appLinkActivity == null) {
        throw new IllegalStateException(
            AppLinkActivity.class.getCanonicalName() + " must be set");
      }
      return new AppLinkActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AppLinkActivity arg0) {
      appLinkActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Same contract as the auth builder: SplashModule is defaulted and the SplashActivity is
   * mandatory.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashActivitySubcomponent.Builder {
    private SplashModule splashModule;

    private SplashActivity splashActivity;

    @Override
    public SplashActivitySubcomponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      if (splashActivity == null) {
        throw new IllegalStateException(
            SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity arg0) {
      splashActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * PlayerModule is defaulted and the PlayerActivity is mandatory; the module feeds every player
   * provider.
   */
  private final class PlayerActivitySubcomponentBuilder
      extends PlayerActivitySubcomponent.Builder {
    private PlayerModule playerModule;

    private PlayerActivity playerActivity;

    @Override
    public PlayerActivitySubcomponent build() {
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (playerActivity == null) {
        throw new IllegalStateException(
            PlayerActivity.class.getCanonicalName() + " must be set");
      }
      return new PlayerActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayerActivity arg0) {
      playerActivity = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Requires the seeded instance-ID service; there is no module to default.
   */
  private final class InstanceIdServiceSubcomponentBuilder
      extends MyFirebaseInstanceIDServiceSubcomponent.Builder {
    private MyFirebaseInstanceIDService instanceIdService;

    @Override
    public MyFirebaseInstanceIDServiceSubcomponent build() {
      if (instanceIdService == null) {
        throw new IllegalStateException(
            MyFirebaseInstanceIDService.class.getCanonicalName() + " must be set");
      }
      return new InstanceIdServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFirebaseInstanceIDService arg0) {
      instanceIdService = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Requires the seeded messaging service before build() succeeds.
   */
  private final class MessagingServiceSubcomponentBuilder
      extends MyFirebaseMessagingServiceSubcomponent.Builder {
    private MyFirebaseMessagingService messagingService;

    @Override
    public MyFirebaseMessagingServiceSubcomponent build() {
      if (messagingService == null) {
        throw new IllegalStateException(
            MyFirebaseMessagingService.class.getCanonicalName() + " must be set");
      }
      return new MessagingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyFirebaseMessagingService arg0) {
      messagingService = Preconditions.checkNotNull(arg0);
    }
  }

  /**
   * Per-AuthActivity graph. Its cached providers live as long as this subcomponent, so the
   * activity and both of its fragments share one AuthRepository and one PhoneLoginViewModel.
   */
  private final class AuthActivitySubcomponentImpl
      implements AuthActivitySubcomponent {
    private Provider<DatabaseReference> databaseReferenceProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<PhoneLoginViewModel> phoneLoginViewModelProvider;

    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private Provider<LoginFragmentSubcomponent.Builder>
        loginFragmentInjectorBuilderProvider;

    private Provider<OTPFragmentSubcomponent.Builder>
        otpFragmentInjectorBuilderProvider;

    private AuthActivitySubcomponentImpl(AuthActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Maps the two fragment classes to their builder providers; the raw casts are needed for the
     * same generic-invariance reason as in activityInjectors.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        fragmentInjectors() {
      return MapBuilder
          .<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
          .put(LoginFragment.class, (Provider) loginFragmentInjectorBuilderProvider)
          .put(OTPFragment.class, (Provider) otpFragmentInjectorBuilderProvider)
          .build();
    }

    /**
     * New fragment dispatcher per call; injectAuthActivity calls it once per activity injection.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
    }

    /**
     * Builds the chain DatabaseReference, then repository, then view model, then factory, in that
     * order, because each step captures the provider assigned just before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AuthActivitySubcomponentBuilder builder) {
      // Derives this screen's DatabaseReference from the shared FirebaseDatabase, cached per
      // subcomponent.
      this.databaseReferenceProvider =
          DoubleCheck.provider(AuthProvideDatabaseFactory.create(builder.authModule, firebaseDatabaseProvider));
      // Mixes app-wide providers with this subcomponent's database reference. The result is cached
      // here, so both fragment view models below reuse this one repository.
      this.authRepositoryProvider =
          DoubleCheck.provider(
              AuthProvideRepositoryFactory.create(
                  builder.authModule,
                  contextProvider,
                  firebaseAuthProvider,
                  preferencesHelperProvider,
                  databaseReferenceProvider,
                  firebaseRxHelperProvider));
      // The activity-level view model is cached per subcomponent, so repeated get() calls return
      // the same instance for this activity.
      this.phoneLoginViewModelProvider =
          DoubleCheck.provider(
              AuthProvideViewModelFactory.create(
                  builder.authModule,
                  contextProvider,
                  authRepositoryProvider,
                  networkStateObservableProvider,
                  schedulerProviderProvider));
      // The factory wraps the cached view-model provider, so the activity's factory serves that
      // same instance.
      this.viewModelFactoryProvider =
          DoubleCheck.provider(AuthProvideViewModelFactoryFactory.create(builder.authModule, phoneLoginViewModelProvider));
      // New fragment builder on each get(), so each fragment injection gets its own graph.
      this.loginFragmentInjectorBuilderProvider =
          new Provider<LoginFragmentSubcomponent.Builder>() {
            @Override
            public LoginFragmentSubcomponent.Builder get() {
              return new LoginFragmentSubcomponentBuilder();
            }
          };
      this.otpFragmentInjectorBuilderProvider =
          new Provider<OTPFragmentSubcomponent.Builder>() {
            @Override
            public OTPFragmentSubcomponent.Builder get() {
              return new OtpFragmentSubcomponentBuilder();
            }
          };
    }

    @Override
    public void inject(AuthActivity arg0) {
      injectAuthActivity(arg0);
    }

    /**
     * Injects the view-model factory first, then the fragment dispatcher that the activity exposes
     * to its fragments.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      AuthActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      AuthActivityInjector.injectFragmentInjector(instance, fragmentInjector());
      return instance;
    }

    /**
     * An inner class of the auth subcomponent, so the fragment graphs it builds can read that
     * activity's cached authRepositoryProvider.
     */
    private final class LoginFragmentSubcomponentBuilder
        extends LoginFragmentSubcomponent.Builder {
      private LoginViewModelProvider loginModule;

      private LoginFragment loginFragment;

      /**
       * Defaults the LoginViewModelProvider module and requires the seeded LoginFragment.
       */
      @Override
      public LoginFragmentSubcomponent build() {
        if (loginModule == null) {
          this.loginModule = new LoginViewModelProvider();
        }
        if (loginFragment == null) {
          throw new IllegalStateException(
              LoginFragment.class.getCanonicalName() + " must be set");
        }
        return new LoginFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(LoginFragment arg0) {
        loginFragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Defaults the OTPViewModule module and requires the seeded OTPFragment.
     */
    private final class OtpFragmentSubcomponentBuilder
        extends OTPFragmentSubcomponent.Builder {
      private OTPViewModule otpModule;

      private OTPFragment otpFragment;

      @Override
      public OTPFragmentSubcomponent build() {
        if (otpModule == null) {
          this.otpModule = new OTPViewModule();
        }
        if (otpFragment == null) {
          throw new IllegalStateException(
              OTPFragment.class.getCanonicalName() + " must be set");
        }
        return new OtpFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OTPFragment arg0) {
        otpFragment = Preconditions.checkNotNull(arg0);
      }
    }

    /**
     * Keeps only the module; everything else it uses comes from the enclosing auth and app graphs.
     */
    private final class LoginFragmentSubcomponentImpl
        implements LoginFragmentSubcomponent {
      private LoginViewModelProvider loginModule;

      private LoginFragmentSubcomponentImpl(LoginFragmentSubcomponentBuilder builder) {
        this.initialize(builder);
      }

      /**
       * Not cached: every call builds a new LoginViewModel, though the context, repository and
       * schedulers it receives are the shared cached ones.
       */
      private LoginViewModel provideViewModel() {
        return LoginViewModelFactory.provideLoginViewModel(
            loginModule,
            contextProvider.get(),
            authRepositoryProvider.get(),
            schedulerProviderProvider.get());
      }

      /**
       * Calls provideViewModel once, so each fragment injection gets a factory around its own new
       * LoginViewModel.
       */
      private ViewModelProvider.Factory provideViewModelFactory() {
        return LoginViewModelFactoryProvider.provideLoginViewModelFactory(
            loginModule, provideViewModel());
      }

      /**
       * Copies the module the builder has already defaulted, so it is not null here.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final LoginFragmentSubcomponentBuilder builder) {
        this.loginModule = builder.loginModule;
      }

      @Override
      public void inject(LoginFragment arg0) {
        injectLoginFragment(arg0);
      }

      /**
       * Injects exactly one member, the view-model factory.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        LoginFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        return instance;
      }
    }

    /**
     * Mirrors the login fragment graph, but uses OTPViewModule and OTPViewModel.
     */
    private final class OtpFragmentSubcomponentImpl
        implements OTPFragmentSubcomponent {
      private OTPViewModule otpModule;

      private OtpFragmentSubcomponentImpl(OtpFragmentSubcomponentBuilder builder) {
        this.initialize(builder);
      }

      /**
       * Builds a new OTPViewModel per call, using the auth activity's shared repository.
       */
      private OTPViewModel provideViewModel() {
        return OTPViewModelFactory.provideOTPViewModel(
            otpModule,
            contextProvider.get(),
            authRepositoryProvider.get(),
            schedulerProviderProvider.get());
      }

      /**
       * Each call produces a new factory that wraps a newly built OTPViewModel.
       */
      private ViewModelProvider.Factory provideViewModelFactory() {
        return OTPViewModelFactoryProvider.provideOTPViewModelFactory(
            otpModule, provideViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final OtpFragmentSubcomponentBuilder builder) {
        this.otpModule = builder.otpModule;
      }

      @Override
      public void inject(OTPFragment arg0) {
        injectOtpFragment(arg0);
      }

      /**
       * Injects only the OTP view-model factory.
       */
      private OTPFragment injectOtpFragment(OTPFragment instance) {
        OTPFragmentMembersInjector.injectViewModelFactory(instance, provideViewModelFactory());
        return instance;
      }
    }
  }

  /**
   * Minimal graph: the only thing this activity receives is the app-wide PreferencesHelper.
   */
  private final class AppLinkActivitySubcomponentImpl
      implements AppLinkActivitySubcomponent {
    private AppLinkActivitySubcomponentImpl(AppLinkActivitySubcomponentBuilder builder) {
    }

    @Override
    public void inject(AppLinkActivity arg0) {
      injectAppLinkActivity(arg0);
    }

    /**
     * Passes the cached PreferencesHelper, the same instance other screens and services receive.
     */
    private AppLinkActivity injectAppLinkActivity(AppLinkActivity instance) {
      AppLinkActivityInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * Per-SplashActivity graph with the same four-step chain as the auth graph, cached for the life
   * of this subcomponent.
   */
  private final class SplashActivitySubcomponentImpl
      implements SplashActivitySubcomponent {
    private Provider<DatabaseReference> databaseReferenceProvider;

    private Provider<SplashRepository> splashRepositoryProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Order matters for the same capture reason as in the auth graph: reference, then repository,
     * then view model, then factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // The splash screen's own cached DatabaseReference, built from the shared FirebaseDatabase.
      this.databaseReferenceProvider =
          DoubleCheck.provider(SplashDatabaseProvider.create(builder.splashModule, firebaseDatabaseProvider));
      this.splashRepositoryProvider =
          DoubleCheck.provider(
              SplashRepositoryProvider.create(
                  builder.splashModule,
                  contextProvider,
                  firebaseAuthProvider,
                  preferencesHelperProvider,
                  databaseReferenceProvider,
                  firebaseRxHelperProvider));
      this.splashViewModelProvider =
          DoubleCheck.provider(
              SplashViewModelProvider.create(
                  builder.splashModule,
                  contextProvider,
                  splashRepositoryProvider,
                  networkStateObservableProvider,
                  schedulerProviderProvider));
      this.viewModelFactoryProvider =
          DoubleCheck.provider(ViewModelFactoryProvider.create(builder.splashModule, splashViewModelProvider));
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Injects only the view-model factory, whose view model is cached per splash subcomponent.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Per-PlayerActivity graph; adds an AudioManager to the usual reference, repository, view model
   * and factory chain.
   */
  private final class PlayerActivitySubcomponentImpl
      implements PlayerActivitySubcomponent {
    private Provider<DatabaseReference> databaseReferenceProvider;

    private Provider<PlayerRepository> playerRepositoryProvider;

    private Provider<PlayerViewModel> playerViewModelProvider;

    private Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private Provider<AudioManager> audioManagerProvider;

    private PlayerActivitySubcomponentImpl(PlayerActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Follows the same dependency order as the other screen graphs; the audio manager comes last
     * because it depends only on the module and the context.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final PlayerActivitySubcomponentBuilder builder) {
      this.databaseReferenceProvider =
          DoubleCheck.provider(PlayerDatabaseFactory.create(builder.playerModule, firebaseDatabaseProvider));
      // Unlike the auth and splash repositories, this factory is not given contextProvider.
      this.playerRepositoryProvider =
          DoubleCheck.provider(
              PlayerRepositoryFactory.create(
                  builder.playerModule,
                  firebaseAuthProvider,
                  preferencesHelperProvider,
                  databaseReferenceProvider,
                  firebaseRxHelperProvider));
      this.playerViewModelProvider =
          DoubleCheck.provider(
              PlayerViewModelFactory.create(
                  builder.playerModule,
                  contextProvider,
                  playerRepositoryProvider,
                  networkStateObservableProvider,
                  schedulerProviderProvider));
      this.viewModelFactoryProvider =
          DoubleCheck.provider(PlayerViewModelProviderFactory.create(builder.playerModule, playerViewModelProvider));
      // Cached per player subcomponent and derived from the application context.
      this.audioManagerProvider =
          DoubleCheck.provider(PlayerAudioManagerFactory.create(builder.playerModule, contextProvider));
    }

    @Override
    public void inject(PlayerActivity arg0) {
      injectPlayerActivity(arg0);
    }

    /**
     * Injects three members: the screen's cached factory, its cached AudioManager and the app-wide
     * PreferencesHelper.
     */
    private PlayerActivity injectPlayerActivity(PlayerActivity instance) {
      PlayerActivityMembersInjector.injectViewModelFactory(
          instance, viewModelFactoryProvider.get());
      PlayerActivityMembersInjector.injectAudioManager(instance, audioManagerProvider.get());
      PlayerActivityMembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * Graph for the instance-ID service; it holds no providers of its own.
   */
  private final class InstanceIdServiceSubcomponentImpl
      implements MyFirebaseInstanceIDServiceSubcomponent {
    private InstanceIdServiceSubcomponentImpl(InstanceIdServiceSubcomponentBuilder builder) {
    }

    /**
     * Builds a new MyFirebaseUseCase on each call, around the shared SchedulerProvider.
     */
    private MyFirebaseUseCase provideMyFirebaseUseCase() {
      return new MyFirebaseUseCase(schedulerProviderProvider.get());
    }

    @Override
    public void inject(MyFirebaseInstanceIDService arg0) {
      injectInstanceIdService(arg0);
    }

    /**
     * Gives the service a new use case plus the shared PreferencesHelper.
     */
    private MyFirebaseInstanceIDService injectInstanceIdService(MyFirebaseInstanceIDService instance) {
      FcmInstanceIdServiceInjector.injectMyFirebaseUseCase(instance, provideMyFirebaseUseCase());
      FcmInstanceIdServiceInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
      return instance;
    }
  }

  /**
   * Graph for the messaging service, built from app-wide objects only.
   */
  private final class MessagingServiceSubcomponentImpl
      implements MyFirebaseMessagingServiceSubcomponent {
    private MessagingServiceSubcomponentImpl(MessagingServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(MyFirebaseMessagingService arg0) {
      injectMessagingService(arg0);
    }

    /**
     * Both injected members are app-wide cached instances, so every messaging-service instance
     * sees the same helpers.
     */
    private MyFirebaseMessagingService injectMessagingService(MyFirebaseMessagingService instance) {
      FcmMessagingServiceInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
      FcmMessagingServiceInjector.injectNotificationHelper(instance, notificationHelperProvider.get());
      return instance;
    }
  }

  /**
   * Static because it runs before any AppComponent exists. appModule and firebaseProvider have no
   * setters here, so build() always falls back to their defaults.
   */
  private static final class AppComponentBuilder
      implements ApplicationComponentBuilder {
    private AppModule appModule;

    private FirebaseProvider firebaseProvider;

    private Application application;

    /**
     * Fulfils the interface method by delegating to setApplication, which returns this same
     * builder for chaining.
     */
    @Override
    public ApplicationComponentBuilder application(Application arg0) {
      return setApplication(arg0);
    }

    /**
     * Only the Application is mandatory. For example, calling build() without application() throws
     * IllegalStateException, while calling it after application(app) returns a component using new
     * AppModule and FirebaseProvider defaults.
     */
    @Override
    public ApplicationComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      if (firebaseProvider == null) {
        this.firebaseProvider = new FirebaseProvider();
      }
      if (application == null) {
        throw new IllegalStateException(
            Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponent(this);
    }

    /**
     * checkNotNull throws on null, so the application field is either unset or non-null.
     */
    public AppComponentBuilder setApplication(Application arg0) {
      application = Preconditions.checkNotNull(arg0);
      return this;
    }
  }
}
