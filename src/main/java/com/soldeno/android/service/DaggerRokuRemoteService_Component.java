/*
 * Builds the RokuRemoteService.Component by forwarding each binding to a
 * MobileApplicationComponent supplied through Builder. Builder.build insists that both the module
 * and the parent component are set. The private constructor then runs initialize once, which wraps
 * each parent accessor in a Factory that refuses null. The public accessor methods call those
 * factories on every request without caching, so each call reaches the parent.
 * inject(RokuRemoteService) passes the service to a members injector that fills only its
 * repository field, using the parent's repository binding.
 */
package com.soldeno.android.service;

import android.app.Application;
import android.app.IntentService;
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
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerRokuRemoteService_Component implements RokuRemoteService.Component {
  /**
   * Each Provider field is assigned exactly once in initialize and then only read; none keeps the
   * value it returns, so repeated accessor calls ask the parent again each time.
   */
  private Provider<Context> contextProvider;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<JsonSharedPreferencesRepository> jsonSharedPreferencesRepositoryProvider;

  private Provider<GsonBuilder> gsonBuilderProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<InputMethodManager> inputMethodManagerProvider;

  private Provider<RokuManager> rokuManagerProvider;

  private Provider<MixpanelAPI> mixpanelApiProvider;

  private Provider<PublisherAdRequest> publisherAdRequestProvider;

  private Provider<WifiManager> wifiManagerProvider;

  private Provider<Bus> busProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * Built last in initialize because it takes jsonSharedPreferencesRepositoryProvider, which must
   * already be assigned when create is called.
   */
  private MembersInjector<RokuRemoteService> rokuRemoteServiceMembersInjector;

  /**
   * Private so that only Builder.build reaches it, and build has already checked both inputs; the
   * assert only has an effect when assertions are enabled.
   */
  private DaggerRokuRemoteService_Component(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Each anonymous Factory copies builder.mobileApplicationComponent into its own final field when
   * it is created. Calling the Builder's setter again after build therefore has no effect on this
   * component.
   */
  private void initialize(final Builder builder) {  

    this.contextProvider = new Factory<Context>() {
      private final MobileApplicationComponent mobileApplicationComponent = builder.mobileApplicationComponent;

      @Override
      public Context get() {  
        // A null from the parent is not caught at build time; it surfaces as this
        // NullPointerException on the first call that asks for the value.
        Context provided = mobileApplicationComponent.context();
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
        LifecycleOwner provided = mobileApplicationComponent.lifecycleOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The supertype injector passed here is a no-op for IntentService, so injecting a
    // RokuRemoteService sets only its repository field. The other providers serve the accessor
    // methods alone.
    this.rokuRemoteServiceMembersInjector = RokuRemoteService_MembersInjector.create(MembersInjectors.<IntentService>noOp(), jsonSharedPreferencesRepositoryProvider);
  }


  /**
   * Required by the MobileApplicationComponent interface that this component extends. The no-op
   * injector sets nothing on the Application, so this call has no effect.
   */
  @Override
  public void inject(Application app) {  

     MembersInjectors.<Application>noOp().injectMembers(app);
  }

  /**
   * These accessors re-expose the parent's bindings, so this component can be used wherever a
   * MobileApplicationComponent is expected; each one throws NullPointerException if the parent
   * returns null.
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

  /**
   * Called from RokuRemoteService.onCreate; the injector throws NullPointerException for a null
   * service and otherwise assigns its jsonPrefRepo field.
   */
  @Override
  public void inject(RokuRemoteService rokuRemoteService) {  
    rokuRemoteServiceMembersInjector.injectMembers(rokuRemoteService);
  }

  /**
   * Both setters must be called, in either order, before build. The module is only checked for
   * presence; initialize reads only mobileApplicationComponent.
   */
  public static final class Builder {
    private RokuRemoteService.Module module;
    private MobileApplicationComponent mobileApplicationComponent;
    
    private Builder() {  
    }
    
    /**
     * Checks the module first, so when both inputs are missing the exception names the module.
     */
    public RokuRemoteService.Component build() {  
      if (module == null) {
        throw new IllegalStateException("module must be set");
      }
      if (mobileApplicationComponent == null) {
        throw new IllegalStateException("mobileApplicationComponent must be set");
      }
      return new DaggerRokuRemoteService_Component(this);
    }
    
    /**
     * Rejects null at the call site rather than leaving it for build to report; calling the setter
     * twice keeps the last value.
     */
    public Builder module(RokuRemoteService.Module module) {  
      if (module == null) {
        throw new NullPointerException("module");
      }
      this.module = module;
      return this;
    }
    
    public Builder mobileApplicationComponent(MobileApplicationComponent mobileApplicationComponent) {  
      if (mobileApplicationComponent == null) {
        throw new NullPointerException("mobileApplicationComponent");
      }
      this.mobileApplicationComponent = mobileApplicationComponent;
      return this;
    }
  }
}
