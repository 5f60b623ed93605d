/*
 * Assembles the wear app's object graph. The nested Builder collects three modules, and build()
 * supplies default Android and Gson modules but requires the wear application module. The private
 * constructor then creates one Provider per binding in initialize(). Every binding except
 * SharedPreferences is wrapped in ScopedProvider, so its accessor returns one shared instance per
 * component.
 */
package com.soldeno.android.wear;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.soldeno.android.shared.android.AndroidModule;
import com.soldeno.android.shared.android.AndroidModule_ProvideSharedPreferencesFactory;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.gson.GsonModule;
import com.soldeno.android.shared.util.gson.GsonModule_ProvideDefaultGsonBuilderFactory;
import com.soldeno.android.wear.service.WearDataProducer;
import com.squareup.otto.Bus;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerWearApplicationComponent implements WearApplicationComponent {
  private Provider<Application> provideApplicationProvider;
  private Provider<Context> provideContextProvider;
  private Provider<GsonBuilder> provideDefaultGsonBuilderProvider;
  private Provider<SharedPreferences> provideSharedPreferencesProvider;
  private Provider<JsonSharedPreferencesRepository> provideSharedPreferenceRepositoryProvider;
  private Provider<Bus> providesBusProvider;
  private Provider<WearDataProducer> provideWearDataProducerProvider;

  private DaggerWearApplicationComponent(Builder builder) {
    // Java checks this only when assertions are enabled; the constructor is reached only through
    // build(), which has already validated the modules.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each factory captures provider fields when it is created. If the
   * repository line ran before the Gson builder and preferences lines, it would capture nulls and
   * fail on the first get().
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        ScopedProvider.create(
            WearApplicationModule_ProvideContextFactory.create(builder.wearApplicationModule));

    this.provideDefaultGsonBuilderProvider =
        ScopedProvider.create(
            GsonModule_ProvideDefaultGsonBuilderFactory.create(builder.gsonModule));

    // No accessor exposes this provider; it exists to feed the SharedPreferences factory below.
    this.provideApplicationProvider =
        ScopedProvider.create(
            WearApplicationModule_ProvideApplicationFactory.create(builder.wearApplicationModule));

    // Not wrapped in ScopedProvider, so each sharedPreferences() call asks the AndroidModule
    // factory again instead of reusing a cached result.
    this.provideSharedPreferencesProvider =
        AndroidModule_ProvideSharedPreferencesFactory.create(
            builder.androidModule, provideApplicationProvider);

    this.provideSharedPreferenceRepositoryProvider =
        ScopedProvider.create(
            WearApplicationModule_ProvideSharedPreferenceRepositoryFactory.create(
                builder.wearApplicationModule,
                provideDefaultGsonBuilderProvider,
                provideSharedPreferencesProvider));

    this.providesBusProvider =
        ScopedProvider.create(
            WearApplicationModule_ProvidesBusFactory.create(builder.wearApplicationModule));

    this.provideWearDataProducerProvider =
        ScopedProvider.create(
            WearApplicationModule_ProvideWearDataProducerFactory.create(
                builder.wearApplicationModule, providesBusProvider));
  }

  @Override
  public void inject(Application application) {
    // Uses a no-op injector, so this call leaves the given Application unchanged.
    MembersInjectors.<Application>noOp().injectMembers(application);
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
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
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public Bus bus() {
    return providesBusProvider.get();
  }

  @Override
  public WearDataProducer wearDataProducer() {
    return provideWearDataProducerProvider.get();
  }

  public static final class Builder {
    private WearApplicationModule wearApplicationModule;
    private AndroidModule androidModule;
    private GsonModule gsonModule;

    private Builder() {}

    /**
     * Only the wear application module is mandatory. For example,
     * builder().wearApplicationModule(m).build() succeeds with default Android and Gson modules,
     * while builder().build() throws IllegalStateException.
     */
    public WearApplicationComponent build() {
      if (wearApplicationModule == null) {
        throw new IllegalStateException("wearApplicationModule must be set");
      }
      if (androidModule == null) {
        this.androidModule = new AndroidModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      return new DaggerWearApplicationComponent(this);
    }

    /**
     * Null is rejected here with NullPointerException rather than deferred to build(). Calling a
     * setter again replaces the earlier module.
     */
    public Builder wearApplicationModule(WearApplicationModule wearApplicationModule) {
      if (wearApplicationModule == null) {
        throw new NullPointerException("wearApplicationModule");
      }
      this.wearApplicationModule = wearApplicationModule;
      return this;
    }

    public Builder androidModule(AndroidModule androidModule) {
      if (androidModule == null) {
        throw new NullPointerException("androidModule");
      }
      this.androidModule = androidModule;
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
