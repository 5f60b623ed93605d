/*
 * Provides one activity's graph. initialize wraps each parent accessor in an anonymous Factory
 * that checks again for null, then builds the MainActivity injector from four of those forwarders,
 * then the scoped toolbar owner. Because the forwarders cache nothing, a binding is shared only
 * when the parent scopes it; the toolbar owner is the one object this class holds itself.
 * Instances come only from Builder, which refuses to build without both the module and the parent.
 */
package com.soldeno.android.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.screen.main.MainActivity_MembersInjector;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Component of one MainActivity. Every application binding is forwarded to the
 * MobileApplicationComponent given to the Builder; the toolbar owner comes from ActivityModule and
 * is kept for the component's lifetime.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Forwarder fields are set once in initialize and only read afterwards; none of them caches, so
   * scoping is left to the parent.
   */
  private Provider<Context> contextProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<JsonSharedPreferencesRepository> jsonSharedPreferencesRepositoryProvider;

  private Provider<GsonBuilder> gsonBuilderProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * Used both by rokuManager() and by the MainActivity injector.
   */
  private Provider<RokuManager> rokuManagerProvider;

  private Provider<MixpanelAPI> mixpanelApiProvider;

  private Provider<PublisherAdRequest> publisherAdRequestProvider;

  private Provider<WifiManager> wifiManagerProvider;

  private Provider<Bus> busProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * Shared by every inject(MainActivity) call; it holds providers, so each injection asks the
   * parent again.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<ToolbarOwner> provideToolbarOwnerProvider;

  /**
   * Reachable only from Builder.build, after both parts are checked; the assert runs only when
   * assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts empty; build throws until activityModule and mobileApplicationComponent are both given.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The forwarding providers come first: the MainActivity injector is created from them.
   */
  private void initialize(final Builder builder) {
    this.contextProvider = new Factory<Context>() {
      // Copies the parent reference out of the builder when this factory is made, so later changes
      // to the builder do not reach it.
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public Context get() {
        // The parent is asked on every get(), so this returns whatever instance the parent's own
        // scoping gives.
        Context provided = mobileApplicationComponent.context();
        // A null answer breaks the parent's non-null contract and fails here, at the point of use,
        // rather than later.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Same forwarding shape as contextProvider; only the parent method differs.
    this.eventTrackerProvider = new Factory<EventTracker>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public EventTracker get() {
        // When the parent is the app component, this is the one MixpanelEventTracker that
        // AnalyticsModule builds for the app.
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
        // With the app component as parent, this is one repository built over the shared
        // preferences.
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
        // Also handed to the MainActivity injector below.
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
        // Used only by inputMethodManager() in this component.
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
        // Also handed to the MainActivity injector, so the activity gets the parent's RokuManager.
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
        // Also handed to the MainActivity injector.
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
        // The app component scopes the ad request, so every call here yields the same object when
        // that is the parent.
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
        // Used only by wifiManager() in this component.
        WifiManager provided = mobileApplicationComponent.wifiManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.busProvider = new Factory<Bus>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public Bus get() {
        // Also handed to the MainActivity injector; since the app component scopes the bus, every
        // activity posts to one bus.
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
        // Forwarded like the rest; the owner itself is app-wide, not per activity.
        LifecycleOwner provided = mobileApplicationComponent.lifecycleOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // BaseActivity has no injected members, so the supertype injector does nothing.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            MembersInjectors.<BaseActivity>noOp(),
            mixpanelApiProvider,
            sharedPreferencesProvider,
            busProvider,
            rokuManagerProvider);

    // ScopedProvider keeps the first result, so the activity's owner is read once and every
    // toolbarOwner() call returns it.
    this.provideToolbarOwnerProvider =
        ScopedProvider.create(ActivityModule_ProvideToolbarOwnerFactory.create(builder.activityModule));
  }

  @Override
  public void inject(Application app) {
    // Application has no injected members here, so this call does nothing.
    MembersInjectors.<Application>noOp().injectMembers(app);
  }

  @Override
  public Context context() {
    // Each accessor from here on calls its forwarder and reaches the parent on every call.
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

  @Override
  public LifecycleOwner lifecycleOwner() {
    return lifecycleOwnerProvider.get();
  }

  @Override
  public void inject(BaseActivity target) {
    // Overloads are chosen by static type: a MainActivity held as a BaseActivity lands here and
    // receives nothing.
    MembersInjectors.<BaseActivity>noOp().injectMembers(target);
  }

  @Override
  public void inject(MainActivity target) {
    // Fills MainActivity from the analytics client, preferences, bus and RokuManager forwarders.
    mainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public ToolbarOwner toolbarOwner() {
    // Returns the same owner on every call to this component; another activity's component holds
    // its own.
    return provideToolbarOwnerProvider.get();
  }

  /**
   * Both parts are required: ActivityModule has no default constructor and the application
   * component cannot be made here.
   */
  public static final class Builder {
    /**
     * Supplies the activity whose toolbar owner this component exposes.
     */
    private ActivityModule activityModule;

    /**
     * The parent that every forwarder calls.
     */
    private MobileApplicationComponent mobileApplicationComponent;

    private Builder() {
    }

    public ActivityComponent build() {
      // Checked in this order, so when both are unset the message names activityModule.
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (mobileApplicationComponent == null) {
        throw new IllegalStateException("mobileApplicationComponent must be set");
      }
      // initialize copies what it needs out of the builder, so changing the builder after build
      // has no effect on this component.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null is refused on entry, so build's checks catch only parts that were never set.
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder mobileApplicationComponent(MobileApplicationComponent mobileApplicationComponent) {
      if (mobileApplicationComponent == null) {
        // Same early rejection as for activityModule.
        throw new NullPointerException("mobileApplicationComponent");
      }
      this.mobileApplicationComponent = mobileApplicationComponent;
      return this;
    }
  }
}
