/*
 * Injects the watch's MainActivity and exposes the parent WearApplicationComponent's objects
 * through ActivityComponent. The Builder collects the parent and an ActivityModule, and build()
 * refuses to proceed without both. initialize() then wraps each parent accessor in a Factory that
 * checks for null. The MainActivity injector is made once, from the bus provider alone, so
 * inject(MainActivity) supplies only the Bus.
 */
package com.soldeno.android.wear.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.wear.WearApplicationComponent;
import com.soldeno.android.wear.screen.main.MainActivity;
import com.soldeno.android.wear.screen.main.MainActivity_MembersInjector;
import com.soldeno.android.wear.service.WearDataProducer;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Component for the watch's MainActivity. Every binding is forwarded to the
 * WearApplicationComponent given to the Builder; nothing is cached here.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Like the other provider fields, this is assigned once in initialize(). Because each get() asks
   * the parent again, whether callers share one instance depends on how the parent scopes it.
   */
  private Provider<Context> contextProvider;

  private Provider<JsonSharedPreferencesRepository> jsonSharedPreferencesRepositoryProvider;

  private Provider<GsonBuilder> gsonBuilderProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Bus> busProvider;

  private Provider<WearDataProducer> wearDataProducerProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * This constructor is private; it is reached only through Builder.build(), after both inputs
   * have been checked.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each anonymous Factory copies the parent component into its own field when it is created. A
   * later change to the builder therefore does not reach this component.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = new Factory<Context>() {
      private final WearApplicationComponent wearApplicationComponent = builder.wearApplicationComponent;

      @Override
      public Context get() {
        // The parent is asked on every get(). A null answer fails here, so injection never
        // receives a null.
        Context provided = wearApplicationComponent.context();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.jsonSharedPreferencesRepositoryProvider = new Factory<JsonSharedPreferencesRepository>() {
      private final WearApplicationComponent wearApplicationComponent = builder.wearApplicationComponent;

      @Override
      public JsonSharedPreferencesRepository get() {
        JsonSharedPreferencesRepository provided = wearApplicationComponent.jsonSharedPreferencesRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.gsonBuilderProvider = new Factory<GsonBuilder>() {
      private final WearApplicationComponent wearApplicationComponent = builder.wearApplicationComponent;

      @Override
      public GsonBuilder get() {
        GsonBuilder provided = wearApplicationComponent.gsonBuilder();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.sharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final WearApplicationComponent wearApplicationComponent = builder.wearApplicationComponent;

      @Override
      public SharedPreferences get() {
        SharedPreferences provided = wearApplicationComponent.sharedPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.busProvider = new Factory<Bus>() {
      private final WearApplicationComponent wearApplicationComponent = builder.wearApplicationComponent;

      @Override
      public Bus get() {
        Bus provided = wearApplicationComponent.bus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.wearDataProducerProvider = new Factory<WearDataProducer>() {
      private final WearApplicationComponent wearApplicationComponent = builder.wearApplicationComponent;

      @Override
      public WearDataProducer get() {
        WearDataProducer provided = wearApplicationComponent.wearDataProducer();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Activity has no injected members, so the superclass injector does nothing. MainActivity
    // receives only the Bus; the other providers serve the accessor methods below.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), busProvider);
  }

  @Override
  public void inject(Application app) {
    // The no-op injector leaves the application untouched, so this call has no effect.
    MembersInjectors.<Application>noOp().injectMembers(app);
  }

  @Override
  public Context context() {
    // Every accessor call goes through to the parent; for example, two calls to bus() return the
    // same Bus when the parent keeps a single one.
    return contextProvider.get();
  }

  @Override
  public JsonSharedPreferencesRepository jsonSharedPreferencesRepository() {
    return jsonSharedPreferencesRepositoryProvider.get();
  }

  @Override
  public GsonBuilder gsonBuilder() {
    return gsonBuilderProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return sharedPreferencesProvider.get();
  }

  @Override
  public Bus bus() {
    return busProvider.get();
  }

  @Override
  public WearDataProducer wearDataProducer() {
    return wearDataProducerProvider.get();
  }

  @Override
  public void inject(MainActivity activity) {
    // Sets MainActivity's Bus from the parent each time. Calling it again replaces the Bus with
    // whatever the parent returns then.
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The setters reject null at once with NullPointerException. build() rejects a missing value
   * with IllegalStateException, so a builder given only the parent fails with "activityModule must
   * be set".
   */
  public static final class Builder {
    private ActivityModule activityModule;
    private WearApplicationComponent wearApplicationComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (wearApplicationComponent == null) {
        throw new IllegalStateException("wearApplicationComponent must be set");
      }
      // The builder is read only during construction. Building twice from one builder gives two
      // components over the same parent.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder wearApplicationComponent(WearApplicationComponent wearApplicationComponent) {
      if (wearApplicationComponent == null) {
        throw new NullPointerException("wearApplicationComponent");
      }
      this.wearApplicationComponent = wearApplicationComponent;
      return this;
    }
  }
}
