/*
 * Lets MobileListenerService get its fields and the app-level objects from a
 * MobileApplicationComponent, the only part the Builder requires. A caller sets it with
 * mobileApplicationComponent(...) and calls build(); the private constructor then runs initialize
 * once, creating twelve forwarding factories and, after them, the service injector that uses
 * rokuManagerProvider. Each accessor returns its factory's get(), which calls the parent and
 * throws NullPointerException if the parent returns null. inject(Application) does nothing, and
 * inject(MobileListenerService) is the only method that sets fields.
 */
package com.soldeno.android.service;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Component for MobileListenerService. Every binding except the service's own member injection is
 * forwarded to the MobileApplicationComponent given to the Builder; nothing is cached here.
 */
public final class DaggerMobileListenerService_Component implements MobileListenerService.Component {
  /**
   * Like all twelve providers here, it forwards to builder.mobileApplicationComponent and keeps no
   * value between calls.
   */
  private Provider<Context> contextProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<JsonSharedPreferencesRepository> jsonSharedPreferencesRepositoryProvider;

  private Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * Exposed only through sharedPreferences(); no injector here reads it.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * The one provider the service injector also uses, besides the rokuManager() accessor.
   */
  private Provider<RokuManager> rokuManagerProvider;

  private Provider<MixpanelAPI> mixpanelApiProvider;

  private Provider<PublisherAdRequest> publisherAdRequestProvider;

  private Provider<WifiManager> wifiManagerProvider;

  private Provider<Bus> busProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * Built last in initialize, from a no-op WearableListenerService step and rokuManagerProvider.
   */
  private MembersInjector<MobileListenerService> mobileListenerServiceMembersInjector;

  private DaggerMobileListenerService_Component(Builder builder) {
    // Only build() calls this private constructor and it passes itself, so the assert holds on
    // that path.
    assert builder != null;
    // Runs once; the fields it sets are not assigned anywhere else.
    initialize(builder);
  }

  public static Builder builder() {
    // A fresh Builder with no parent set; build() on it fails until
    // mobileApplicationComponent(...) is called.
    return new Builder();
  }

  /**
   * Each factory below copies the parent reference at creation and calls it on every get(); the
   * service injector comes last because it reads rokuManagerProvider, which must already hold its
   * factory.
   */
  private void initialize(final Builder builder) {

    this.contextProvider = new Factory<Context>() {
      // Copied from the builder now, so a later setter call on the same builder does not redirect
      // this factory.
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public Context get() {
        // A fresh parent call per get(): whether two callers see one object depends on the
        // parent's own binding.
        Context provided = mobileApplicationComponent.context();
        // A null from the parent fails here as NullPointerException, at request time, not in
        // build().
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.eventTrackerProvider = new Factory<EventTracker>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public EventTracker get() {
        EventTracker provided = mobileApplicationComponent.eventTracker();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.jsonSharedPreferencesRepositoryProvider = new Factory<JsonSharedPreferencesRepository>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public JsonSharedPreferencesRepository get() {
        JsonSharedPreferencesRepository provided = mobileApplicationComponent.jsonSharedPreferencesRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.gsonBuilderProvider = new Factory<GsonBuilder>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public GsonBuilder get() {
        GsonBuilder provided = mobileApplicationComponent.gsonBuilder();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.sharedPreferencesProvider = new Factory<SharedPreferences>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public SharedPreferences get() {
        SharedPreferences provided = mobileApplicationComponent.sharedPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.inputMethodManagerProvider = new Factory<InputMethodManager>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public InputMethodManager get() {
        InputMethodManager provided = mobileApplicationComponent.inputMethodManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.rokuManagerProvider = new Factory<RokuManager>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public RokuManager get() {
        // Any caller of rokuManagerProvider.get() meets this null check.
        RokuManager provided = mobileApplicationComponent.rokuManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.mixpanelApiProvider = new Factory<MixpanelAPI>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public MixpanelAPI get() {
        MixpanelAPI provided = mobileApplicationComponent.mixpanelApi();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.publisherAdRequestProvider = new Factory<PublisherAdRequest>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public PublisherAdRequest get() {
        // Each get() asks the parent again, so if the parent returns a new request per call,
        // callers of publisherAdRequest() each get their own.
        PublisherAdRequest provided = mobileApplicationComponent.publisherAdRequest();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.wifiManagerProvider = new Factory<WifiManager>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public WifiManager get() {
        WifiManager provided = mobileApplicationComponent.wifiManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same forwarding pattern as the others; bus() returns whatever the parent holds at each call.
    this.busProvider = new Factory<Bus>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public Bus get() {
        Bus provided = mobileApplicationComponent.bus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.lifecycleOwnerProvider = new Factory<LifecycleOwner>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public LifecycleOwner get() {
        // Last forwarding factory; the service injector is assigned after it.
        LifecycleOwner provided = mobileApplicationComponent.lifecycleOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The WearableListenerService part receives a no-op injector, so injecting a service sets only
    // rokuManager.
    this.mobileListenerServiceMembersInjector = MobileListenerService_MembersInjector.create(MembersInjectors.<WearableListenerService>noOp(), rokuManagerProvider);
  }

  @Override
  public void inject(Application app) {
    // noOp() leaves the Application unchanged.
    MembersInjectors.<Application>noOp().injectMembers(app);
  }

  /**
   * Each accessor from here to lifecycleOwner() is a single get() on its factory, so it throws
   * NullPointerException when the parent returns null.
   */
  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public EventTracker eventTracker() {
    return eventTrackerProvider.get();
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
  public InputMethodManager inputMethodManager() {
    return inputMethodManagerProvider.get();
  }

  /**
   * Same provider the service injector was given.
   */
  @Override
  public RokuManager rokuManager() {
    return rokuManagerProvider.get();
  }

  @Override
  public MixpanelAPI mixpanelApi() {
    return mixpanelApiProvider.get();
  }

  @Override
  public PublisherAdRequest publisherAdRequest() {
    return publisherAdRequestProvider.get();
  }

  @Override
  public WifiManager wifiManager() {
    return wifiManagerProvider.get();
  }

  @Override
  public Bus bus() {
    return busProvider.get();
  }

  /**
   * No caching: two calls make two parent calls.
   */
  @Override
  public LifecycleOwner lifecycleOwner() {
    return lifecycleOwnerProvider.get();
  }

  /**
   * The only method here that fills fields; it delegates to mobileListenerServiceMembersInjector
   * without a null check of its own.
   */
  @Override
  public void inject(MobileListenerService mobileListenerService) {
    mobileListenerServiceMembersInjector.injectMembers(mobileListenerService);
  }

  /**
   * Needs only the parent component; unlike the screen builders it takes no module.
   */
  public static final class Builder {
    /**
     * Null until mobileApplicationComponent(...) is called; build() checks it.
     */
    private MobileApplicationComponent mobileApplicationComponent;

    private Builder() {
    }

    public MobileListenerService.Component build() {
      // The single check: an unset parent gives IllegalStateException before any factory is built.
      if (mobileApplicationComponent == null) {
        throw new IllegalStateException("mobileApplicationComponent must be set");
      }
      // The builder is passed whole; initialize copies its parent into each factory.
      return new DaggerMobileListenerService_Component(this);
    }

    public Builder mobileApplicationComponent(MobileApplicationComponent mobileApplicationComponent) {
      // Null is refused here with NullPointerException, so build()'s IllegalStateException means
      // the setter was never called.
      if (mobileApplicationComponent == null) {
        throw new NullPointerException("mobileApplicationComponent");
      }
      // A repeat call before build() replaces the parent; after build() the component keeps the
      // one it captured.
      this.mobileApplicationComponent = mobileApplicationComponent;
      // Returns this builder so the call can be chained with build().
      return this;
    }
  }
}
