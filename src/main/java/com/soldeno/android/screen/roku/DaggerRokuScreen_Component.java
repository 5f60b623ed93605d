/*
 * Builds the injection graph for RokuView and RokuPresenter on top of a parent ActivityComponent.
 * Builder collects the module and the parent, and build() checks both before the constructor runs
 * initialize once. initialize first wraps thirteen parent accessors in forwarding providers, then
 * stacks injectors on them: the base presenter injector, the RokuPresenter injector, the
 * RokuPresenter provider and finally the RokuView injector. The public accessors and both inject
 * methods only read fields that initialize set, and the forwarding providers cache nothing, so
 * each call reaches the parent again.
 */
package com.soldeno.android.screen.roku;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.MobileSoldenoApplication;
import com.soldeno.android.MobileSoldenoApplication_Factory;
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter_MembersInjector;
import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Component for the remote screen. It exposes the MobileApplicationComponent bindings of the
 * parent ActivityComponent, and also takes the parent's ToolbarOwner for the presenter.
 */
public final class DaggerRokuScreen_Component implements RokuScreen.Component {
  /**
   * Read only by context(); no injector in this component uses it.
   */
  private Provider<Context> contextProvider;

  /**
   * Read only by eventTracker().
   */
  private Provider<EventTracker> eventTrackerProvider;

  /**
   * Read by its accessor and by the RokuPresenter injector.
   */
  private Provider<JsonSharedPreferencesRepository> jsonSharedPreferencesRepositoryProvider;

  /**
   * Read only by gsonBuilder().
   */
  private Provider<GsonBuilder> gsonBuilderProvider;

  /**
   * Read only by sharedPreferences().
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Read by its accessor and by the base presenter injector, so every RokuPresenter injection also
   * asks the parent for an InputMethodManager.
   */
  private Provider<InputMethodManager> inputMethodManagerProvider;

  /**
   * Read by its accessor and by the RokuPresenter injector.
   */
  private Provider<RokuManager> rokuManagerProvider;

  /**
   * Read only by mixpanelApi().
   */
  private Provider<MixpanelAPI> mixpanelApiProvider;

  /**
   * Read only by publisherAdRequest().
   */
  private Provider<PublisherAdRequest> publisherAdRequestProvider;

  /**
   * Read by its accessor and by the RokuPresenter injector.
   */
  private Provider<WifiManager> wifiManagerProvider;

  /**
   * Read only by bus().
   */
  private Provider<Bus> busProvider;

  /**
   * Read only by lifecycleOwner().
   */
  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  /**
   * No accessor exposes it; only rokuPresenterProvider takes it, so inject(RokuPresenter) never
   * touches it.
   */
  private Provider<ToolbarOwner> toolbarOwnerProvider;

  /**
   * Built from a no-op supertype injector and inputMethodManagerProvider, and used only as the
   * supertype step of rokuPresenterMembersInjector.
   */
  private MembersInjector<BaseViewPresenter<RokuView>> baseViewPresenterMembersInjector;

  /**
   * Passed only to the RokuPresenter injector; nothing else in the component reads it.
   */
  private Provider<MobileSoldenoApplication> mobileSoldenoApplicationProvider;

  /**
   * Shared by inject(RokuPresenter) and rokuPresenterProvider, so both paths fill a presenter's
   * fields through the same injector.
   */
  private MembersInjector<RokuPresenter> rokuPresenterMembersInjector;

  /**
   * Read only by the RokuView injector; no accessor hands out a presenter.
   */
  private Provider<RokuPresenter> rokuPresenterProvider;

  /**
   * Used only by inject(RokuView).
   */
  private MembersInjector<RokuView> rokuViewMembersInjector;

  /**
   * Reached only through Builder.build(), which has already checked that both parts are set.
   */
  private DaggerRokuScreen_Component(Builder builder) {
    // The assert runs only when the JVM enables assertions, and build() never passes null.
    assert builder != null;
    initialize(builder);
  }

  /**
   * The only way to get a Builder, since its constructor is private; each call returns a new,
   * empty one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: a provider or injector must be assigned before anything that takes it is
   * created, since fields are passed by value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each forwarding factory keeps the parent component and asks it again on every get().
    this.contextProvider = new Factory<Context>(){
      // Copied once when this factory is created, so a later activityComponent(...) call on the
      // same Builder does not change a component already built.
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public Context get() {
        Context provided = activityComponent.context();
        // A null from the parent becomes an immediate NullPointerException here instead of
        // reaching a caller or an injected field; every forwarding factory below repeats this
        // check, so context() either returns the parent's non-null Context or throws.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.eventTrackerProvider = new Factory<EventTracker>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public EventTracker get() {
        EventTracker provided = activityComponent.eventTracker();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.jsonSharedPreferencesRepositoryProvider = new Factory<JsonSharedPreferencesRepository>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public JsonSharedPreferencesRepository get() {
        JsonSharedPreferencesRepository provided = activityComponent.jsonSharedPreferencesRepository();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.gsonBuilderProvider = new Factory<GsonBuilder>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public GsonBuilder get() {
        GsonBuilder provided = activityComponent.gsonBuilder();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.sharedPreferencesProvider = new Factory<SharedPreferences>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public SharedPreferences get() {
        SharedPreferences provided = activityComponent.sharedPreferences();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.inputMethodManagerProvider = new Factory<InputMethodManager>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public InputMethodManager get() {
        InputMethodManager provided = activityComponent.inputMethodManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.rokuManagerProvider = new Factory<RokuManager>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public RokuManager get() {
        RokuManager provided = activityComponent.rokuManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.mixpanelApiProvider = new Factory<MixpanelAPI>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public MixpanelAPI get() {
        MixpanelAPI provided = activityComponent.mixpanelApi();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.publisherAdRequestProvider = new Factory<PublisherAdRequest>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public PublisherAdRequest get() {
        PublisherAdRequest provided = activityComponent.publisherAdRequest();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.wifiManagerProvider = new Factory<WifiManager>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public WifiManager get() {
        WifiManager provided = activityComponent.wifiManager();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.busProvider = new Factory<Bus>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public Bus get() {
        Bus provided = activityComponent.bus();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.lifecycleOwnerProvider = new Factory<LifecycleOwner>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public LifecycleOwner get() {
        LifecycleOwner provided = activityComponent.lifecycleOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    this.toolbarOwnerProvider = new Factory<ToolbarOwner>(){
      private final ActivityComponent activityComponent = builder.activityComponent;

      @Override
      public ToolbarOwner get() {
        ToolbarOwner provided = activityComponent.toolbarOwner();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // The raw MembersInjector cast lets the result be stored under the BaseViewPresenter<RokuView>
    // type; the unchecked warnings it raises are the ones the annotation on initialize suppresses.
    this.baseViewPresenterMembersInjector = (MembersInjector) BaseViewPresenter_MembersInjector.create(MembersInjectors.noOp(), inputMethodManagerProvider);

    // MobileSoldenoApplication has an @Inject constructor and no binding in the parent, so each
    // get() constructs a new, unattached instance with nothing injected into it.
    this.mobileSoldenoApplicationProvider = MobileSoldenoApplication_Factory.create(MembersInjectors.<MobileSoldenoApplication>noOp());

    // Combines the base presenter step with four providers: mobileSoldenoApplicationProvider plus
    // three parent forwards for the repository, RokuManager and WifiManager; the raw casts bridge
    // their declared generic types.
    this.rokuPresenterMembersInjector = (MembersInjector) RokuPresenter_MembersInjector.create((MembersInjector) baseViewPresenterMembersInjector, (Provider) mobileSoldenoApplicationProvider, (Provider) jsonSharedPreferencesRepositoryProvider, (Provider) rokuManagerProvider, (Provider) wifiManagerProvider);

    // Only this path to a presenter also draws a ToolbarOwner from the parent, which is why
    // toolbarOwnerProvider is passed here and nowhere else.
    this.rokuPresenterProvider = RokuPresenter_Factory.create(rokuPresenterMembersInjector, toolbarOwnerProvider);

    // Every injected RokuView gets a new presenter from rokuPresenterProvider.
    this.rokuViewMembersInjector = (MembersInjector) RokuView_MembersInjector.create(MembersInjectors.noOp(), (Provider) rokuPresenterProvider);
  }

  /**
   * Runs a no-op injector, so the Application passed in is left unchanged and the parent component
   * is not called.
   */
  @Override
  public void inject(Application app) {
    MembersInjectors.<Application>noOp().injectMembers(app);
  }

  /**
   * Like each accessor below, it calls the matching forwarding provider, so every call asks the
   * parent again and either returns its value or throws NullPointerException for a null.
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
   * RokuView_MembersInjector rejects a null view with NullPointerException, runs a no-op base
   * step, then sets the view's presenter field from rokuPresenterProvider.
   */
  @Override
  public void inject(RokuView view) {
    rokuViewMembersInjector.injectMembers(view);
  }

  /**
   * Fills the fields of a presenter that already exists without constructing one, so no
   * ToolbarOwner is requested from the parent.
   */
  @Override
  public void inject(RokuPresenter presenter) {
    rokuPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * build() does not clear the fields, so one Builder can build several components, each taking
   * the values set at that moment.
   */
  public static final class Builder {
    private RokuScreen.Module module;

    /**
     * Source of every forwarding provider; each of them copies this reference when the component
     * is built.
     */
    private ActivityComponent activityComponent;

    private Builder() {
    }

    /**
     * Both parts are required, and build fails with IllegalStateException naming the first missing
     * one.
     */
    public RokuScreen.Component build() {
      // Example: builder().activityComponent(parent).build() throws here with "module must be
      // set", before activityComponent is checked at all.
      if (module == null) {
        throw new IllegalStateException("module must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException("activityComponent must be set");
      }
      return new DaggerRokuScreen_Component(this);
    }

    /**
     * Rejects null at once with a NullPointerException naming the argument, so build()'s null
     * check only catches a setter never called; a second call replaces the earlier value.
     */
    public Builder module(RokuScreen.Module module) {
      if (module == null) {
        throw new NullPointerException("module");
      }
      this.module = module;
      return this;
    }

    /**
     * Same rules as module(): null fails immediately and the last non-null value wins.
     */
    public Builder activityComponent(ActivityComponent activityComponent) {
      if (activityComponent == null) {
        throw new NullPointerException("activityComponent");
      }
      this.activityComponent = activityComponent;
      return this;
    }
  }
}
