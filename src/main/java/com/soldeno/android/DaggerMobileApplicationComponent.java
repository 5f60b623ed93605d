/*
 * Builds the application's object graph. Builder collects the module instances, and the
 * constructor passes them to initialize, which wires one Provider per dependency; each accessor
 * then calls get on the matching provider. Providers wrapped in ScopedProvider run their factory
 * once and return that same instance for the life of this component. The SharedPreferences,
 * InputMethodManager and WifiManager providers are not wrapped, so their factories run on every
 * call. Several providers are handed to other factories, so initialize must assign them in
 * dependency order before any accessor is used.
 */
package com.soldeno.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.analytics.AnalyticsModule;
import com.soldeno.android.analytics.AnalyticsModule_ProvideEventTrackerFactory;
import com.soldeno.android.analytics.AnalyticsModule_ProvideMixpanelApiFactory;
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.environment.Environment;
import com.soldeno.android.environment.EnvironmentModule;
import com.soldeno.android.environment.EnvironmentModule_ProvideEnvironmentFactory;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.android.AndroidModule;
import com.soldeno.android.shared.android.AndroidModule_ProvideInputMethodManagerFactory;
import com.soldeno.android.shared.android.AndroidModule_ProvideSharedPreferencesFactory;
import com.soldeno.android.shared.android.AndroidModule_ProvideWifiManagerFactory;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.gson.GsonModule;
import com.soldeno.android.shared.util.gson.GsonModule_ProvideDefaultGsonBuilderFactory;
import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;
import com.squareup.otto.Bus;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerMobileApplicationComponent implements MobileApplicationComponent {
  /**
   * Each provider field is assigned once in initialize and only read afterwards by the accessors
   * and by other factories.
   */
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<Environment> provideEnvironmentProvider;

  private Provider<MixpanelAPI> provideMixpanelApiProvider;

  private Provider<EventTracker> provideEventTrackerProvider;

  private Provider<GsonBuilder> provideDefaultGsonBuilderProvider;

  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<JsonSharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;

  private Provider<InputMethodManager> provideInputMethodManagerProvider;

  private Provider<RokuManager> provideRokuManagerProvider;

  private Provider<PublisherAdRequest> providesAdRequestProvider;

  private Provider<WifiManager> provideWifiManagerProvider;

  private Provider<Bus> providesBusProvider;

  private Provider<LifecycleOwner> providesLifeCycleOwnerProvider;

  /**
   * Private so a component can only come from Builder.build, which makes every module field
   * non-null before initialize reads them; the assert is checked only when assertions are enabled.
   */
  private DaggerMobileApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the Provider references it receives at that moment, so a provider
   * must be assigned before it is passed on. For example, moving the Mixpanel assignment above the
   * Application or Environment assignment would hand its factory a null provider.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        ScopedProvider.create(MobileApplicationModule_ProvideContextFactory.create(builder.mobileApplicationModule));

    this.provideApplicationProvider =
        ScopedProvider.create(
            MobileApplicationModule_ProvideApplicationFactory.create(builder.mobileApplicationModule));

    this.provideEnvironmentProvider =
        ScopedProvider.create(
            EnvironmentModule_ProvideEnvironmentFactory.create(builder.environmentModule));

    // Both inputs are scoped, so the single MixpanelAPI is built from the same Application and
    // Environment instances the rest of the component sees.
    this.provideMixpanelApiProvider =
        ScopedProvider.create(
            AnalyticsModule_ProvideMixpanelApiFactory.create(
                builder.analyticsModule,
                provideApplicationProvider,
                provideEnvironmentProvider));

    // The tracker wraps the cached MixpanelAPI, so eventTracker() and mixpanelApi() always refer
    // to one shared MixpanelAPI.
    this.provideEventTrackerProvider =
        ScopedProvider.create(
            AnalyticsModule_ProvideEventTrackerFactory.create(
                builder.analyticsModule, provideMixpanelApiProvider));

    this.provideDefaultGsonBuilderProvider =
        ScopedProvider.create(
            GsonModule_ProvideDefaultGsonBuilderFactory.create(builder.gsonModule));

    // Unscoped: each get calls the module method again with the cached Application, rather than
    // reusing an earlier result.
    this.provideSharedPreferencesProvider =
        AndroidModule_ProvideSharedPreferencesFactory.create(
            builder.androidModule, provideApplicationProvider);

    // Scoped, so the repository keeps the GsonBuilder and SharedPreferences it received on its
    // first request; later sharedPreferences() calls still go through the unscoped provider.
    this.provideSharedPreferenceRepositoryProvider =
        ScopedProvider.create(
            MobileApplicationModule_ProvideSharedPreferenceRepositoryFactory.create(
                builder.mobileApplicationModule,
                provideDefaultGsonBuilderProvider,
                provideSharedPreferencesProvider));

    // Unscoped, like SharedPreferences, so every inputMethodManager() call reaches AndroidModule
    // again.
    this.provideInputMethodManagerProvider =
        AndroidModule_ProvideInputMethodManagerFactory.create(
            builder.androidModule, provideApplicationProvider);

    this.provideRokuManagerProvider =
        ScopedProvider.create(
            MobileApplicationModule_ProvideRokuManagerFactory.create(builder.mobileApplicationModule));

    this.providesAdRequestProvider =
        ScopedProvider.create(
            MobileApplicationModule_ProvidesAdRequestFactory.create(builder.mobileApplicationModule));

    // Also unscoped; each wifiManager() call asks AndroidModule afresh.
    this.provideWifiManagerProvider =
        AndroidModule_ProvideWifiManagerFactory.create(
            builder.androidModule, provideApplicationProvider);

    this.providesBusProvider =
        ScopedProvider.create(
            MobileApplicationModule_ProvidesBusFactory.create(builder.mobileApplicationModule));

    this.providesLifeCycleOwnerProvider =
        ScopedProvider.create(
            MobileApplicationModule_ProvidesLifeCycleOwnerFactory.create(
                builder.mobileApplicationModule));
  }

  /**
   * The members injector is a no-op, so the Application passed in is left unchanged and nothing is
   * injected into it.
   */
  @Override
  public void inject(Application application) {
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public Context context() {
    // For scoped providers like this one, the first call creates the instance and later calls
    // return that same object.
    return provideContextProvider.get();
  }

  @Override
  public EventTracker eventTracker() {
    return provideEventTrackerProvider.get();
  }

  @Override
  public JsonSharedPreferencesRepository jsonSharedPreferencesRepository() {
    return provideSharedPreferenceRepositoryProvider.get();
  }

  @Override
  public GsonBuilder gsonBuilder() {
    return provideDefaultGsonBuilderProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    // No caching here: the value comes from whatever AndroidModule returns on this call.
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public InputMethodManager inputMethodManager() {
    return provideInputMethodManagerProvider.get();
  }

  @Override
  public RokuManager rokuManager() {
    return provideRokuManagerProvider.get();
  }

  @Override
  public MixpanelAPI mixpanelApi() {
    return provideMixpanelApiProvider.get();
  }

  @Override
  public PublisherAdRequest publisherAdRequest() {
    return providesAdRequestProvider.get();
  }

  @Override
  public WifiManager wifiManager() {
    return provideWifiManagerProvider.get();
  }

  @Override
  public Bus bus() {
    return providesBusProvider.get();
  }

  @Override
  public LifecycleOwner lifecycleOwner() {
    return providesLifeCycleOwnerProvider.get();
  }

  /**
   * Collects module instances before construction; only mobileApplicationModule has no default and
   * must be supplied.
   */
  public static final class Builder {
    private MobileApplicationModule mobileApplicationModule;
    private AndroidModule androidModule;
    private AnalyticsModule analyticsModule;
    private EnvironmentModule environmentModule;
    private GsonModule gsonModule;

    private Builder() {}

    /**
     * Missing optional modules are filled with new default instances, but mobileApplicationModule
     * has no default. For example, builder().mobileApplicationModule(m).build() yields a component
     * with fresh AndroidModule, AnalyticsModule, EnvironmentModule and GsonModule. The defaults
     * are stored back into this builder, so a second build reuses those module objects but returns
     * a new component with its own scoped instances.
     */
    public MobileApplicationComponent build() {
      if (mobileApplicationModule == null) {
        throw new IllegalStateException("mobileApplicationModule must be set");
      }
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (environmentModule == null) {
        this.environmentModule = new EnvironmentModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      return new DaggerMobileApplicationComponent(this);
    }

    /**
     * Setters reject null at once with a NullPointerException naming the module, instead of
     * letting build fall back to a default. Calling a setter twice keeps the last value.
     */
    public Builder mobileApplicationModule(MobileApplicationModule mobileApplicationModule) {
      if (mobileApplicationModule == null) {
        throw new NullPointerException("mobileApplicationModule");
      }
      this.mobileApplicationModule = mobileApplicationModule;
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      if (androidModule == null) {
        throw new NullPointerException("androidModule");
      }
      this.androidModule = androidModule;
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      if (analyticsModule == null) {
        throw new NullPointerException("analyticsModule");
      }
      this.analyticsModule = analyticsModule;
      return this;
    }

    public Builder environmentModule(EnvironmentModule environmentModule) {
      if (environmentModule == null) {
        throw new NullPointerException("environmentModule");
      }
      this.environmentModule = environmentModule;
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      if (gsonModule == null) {
        throw new NullPointerException("gsonModule");
      }
      this.gsonModule = gsonModule;
      return this;
    }
  }
}
