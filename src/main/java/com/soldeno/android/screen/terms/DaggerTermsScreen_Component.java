/*
 * Builds the object graph for the terms screen from two inputs, a TermsScreen.Module and a parent
 * ActivityComponent, and the Builder requires both before build. initialize wires every provider
 * once. Each parent-backed provider forwards to the ActivityComponent on every get. The doc type
 * comes from the module through a caching provider. The presenter and view injectors are composed
 * from those providers. The accessor methods re-expose the parent's objects, while the inject
 * methods fill fields of TermsView, TermsPresenter and MainActivity; injecting an Application or a
 * BaseActivity sets nothing.
 */
package com.soldeno.android.screen.terms;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.gson.GsonBuilder;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.app.BaseActivity;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.screen.main.MainActivity_MembersInjector;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter_MembersInjector;
import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

/**
 * Implements TermsScreen.Component; instances come only from Builder.build because the constructor
 * is private.
 */
public final class DaggerTermsScreen_Component implements TermsScreen.Component {
  /**
   * Fills the BaseViewPresenter part of a TermsPresenter with the parent's InputMethodManager;
   * termsPresenterMembersInjector runs it before setting its own fields.
   */
  private MembersInjector<BaseViewPresenter<TermsView>> baseViewPresenterMembersInjector;

  /**
   * Backs context(). Like the other parent-backed providers here, it holds no value itself and
   * asks the ActivityComponent again on every get.
   */
  private Provider<Context> contextProvider;

  /**
   * Used only by inject(MainActivity), where it sets that activity's fields from the parent's
   * MixpanelAPI, SharedPreferences, Bus and RokuManager providers.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<EventTracker> eventTrackerProvider;

  private Provider<JsonSharedPreferencesRepository> jsonSharedPreferencesRepositoryProvider;

  private Provider<GsonBuilder> gsonBuilderProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<InputMethodManager> inputMethodManagerProvider;

  private Provider<RokuManager> rokuManagerProvider;

  private Provider<MixpanelAPI> mixpanelApiProvider;

  private Provider<PublisherAdRequest> publisherAdRequestProvider;

  private Provider<WifiManager> wifiManagerProvider;

  /**
   * Shared by mainActivityMembersInjector, the presenter factory and bus(), so all of them receive
   * whatever the parent returns from bus() at the moment of each get.
   */
  private Provider<Bus> busProvider;

  private Provider<LifecycleOwner> lifecycleOwnerProvider;

  private Provider<ToolbarOwner> toolbarOwnerProvider;

  /**
   * Only Builder.build, which has already rejected a missing module or parent, can reach this
   * constructor; the assert is checked only when assertions are enabled.
   */
  private DaggerTermsScreen_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw MembersInjector casts of MembersInjectors.noOp() below are unchecked, hence the
   * suppression. Assignment order matters here: each create call captures the provider and
   * injector fields as they are at that moment. Every field must therefore be set before the line
   * that passes it on; for example, baseViewPresenterMembersInjector and provideDoctypeProvider
   * must be set before termsPresenterMembersInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.contextProvider =
        new Factory<Context>() {
          // Copied from the builder when the factory is created, so a later call to the Builder's
          // activityComponent setter does not reach this provider.
          private final ActivityComponent activityComponent = builder.activityComponent;

          @Override
          public Context get() {
            Context provided = activityComponent.context();
            // A null from the parent becomes a NullPointerException at the point of use instead of
            // being handed on; every parent-backed factory below repeats this check.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.eventTrackerProvider =
        new Factory<EventTracker>() {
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

    this.jsonSharedPreferencesRepositoryProvider =
        new Factory<JsonSharedPreferencesRepository>() {
          private final ActivityComponent activityComponent = builder.activityComponent;

          @Override
          public JsonSharedPreferencesRepository get() {
            JsonSharedPreferencesRepository provided =
                activityComponent.jsonSharedPreferencesRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.gsonBuilderProvider =
        new Factory<GsonBuilder>() {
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

    this.sharedPreferencesProvider =
        new Factory<SharedPreferences>() {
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

    this.inputMethodManagerProvider =
        new Factory<InputMethodManager>() {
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

    this.rokuManagerProvider =
        new Factory<RokuManager>() {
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

    this.mixpanelApiProvider =
        new Factory<MixpanelAPI>() {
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

    this.publisherAdRequestProvider =
        new Factory<PublisherAdRequest>() {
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

    this.wifiManagerProvider =
        new Factory<WifiManager>() {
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

    this.busProvider =
        new Factory<Bus>() {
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

    this.lifecycleOwnerProvider =
        new Factory<LifecycleOwner>() {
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

    // The no-op first argument fills the supertype slot, so nothing is injected into
    // MainActivity's superclasses through this component.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            mixpanelApiProvider,
            sharedPreferencesProvider,
            busProvider,
            rokuManagerProvider);

    // Feeds both the presenter factory's constructor argument and the toolbarOwner() accessor.
    this.toolbarOwnerProvider =
        new Factory<ToolbarOwner>() {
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

    // BaseViewPresenter's own field gets the parent's InputMethodManager, and its supertype gets a
    // no-op injector.
    this.baseViewPresenterMembersInjector =
        BaseViewPresenter_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), inputMethodManagerProvider);

    // ScopedProvider keeps the first Integer that the module's factory returns. However many times
    // the doc type is requested, every presenter and view injected by this component therefore
    // reads the same value.
    this.provideDoctypeProvider =
        ScopedProvider.create(
            TermsScreen$Module_ProvideDoctypeFactory.create(builder.module));
    // Runs the BaseViewPresenter injector first and then sets prefs and docType; see
    // TermsPresenter_MembersInjector.
    this.termsPresenterMembersInjector =
        TermsPresenter_MembersInjector.create(
            baseViewPresenterMembersInjector,
            sharedPreferencesProvider,
            provideDoctypeProvider);
    // Not cached: each get constructs a new TermsPresenter with the parent's ToolbarOwner and Bus,
    // then runs termsPresenterMembersInjector on it.
    this.termsPresenterProvider =
        TermsPresenter_Factory.create(
            termsPresenterMembersInjector, toolbarOwnerProvider, busProvider);

    // Because termsPresenterProvider is not cached, every inject(TermsView) call gives that view a
    // presenter of its own, while docType stays shared across views.
    this.termsViewMembersInjector =
        TermsView_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            termsPresenterProvider,
            eventTrackerProvider,
            provideDoctypeProvider);
  }

  @Override
  public void inject(Application app) {
    // Runs a no-op injector, so the Application passed in is left unchanged.
    MembersInjectors.<Application>noOp().injectMembers(app);
  }

  @Override
  public Context context() {
    // Each accessor from here to lifecycleOwner re-exposes the parent's object through its
    // provider, with the same null check as injected fields get.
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
  public void inject(BaseActivity activity) {
    // Like inject(Application), this sets no fields.
    MembersInjectors.<BaseActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // Unlike the Application and BaseActivity overloads, this one sets fields, through the
    // MainActivity injector wired in initialize.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public ToolbarOwner toolbarOwner() {
    return toolbarOwnerProvider.get();
  }

  @Override
  public void inject(TermsView view) {
    // Sets presenter, eventTracker and docType on the view; TermsView calls this from its own
    // constructor.
    termsViewMembersInjector.injectMembers(view);
  }

  /**
   * Wired in initialize only after baseViewPresenterMembersInjector and provideDoctypeProvider,
   * which it captures.
   */
  private MembersInjector<TermsPresenter> termsPresenterMembersInjector;

  private Provider<TermsPresenter> termsPresenterProvider;

  /**
   * The cached doc type shared by the presenter injector and the view injector.
   */
  private Provider<Integer> provideDoctypeProvider;

  private MembersInjector<TermsView> termsViewMembersInjector;

  @Override
  public void inject(TermsPresenter presenter) {
    // Fills the fields of a presenter that already exists without constructing one; the presenter
    // factory runs the same injector after construction.
    termsPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Collects the two required inputs. The setters refuse null, so the only failure left for build
   * is a setter that was never called.
   */
  public static final class Builder {
    private TermsScreen.Module module;
    private ActivityComponent activityComponent;

    private Builder() {}

    public TermsScreen.Component build() {
      // Module is checked before activityComponent, so when both are missing the message names
      // module.
      if (module == null) {
        throw new IllegalStateException("module must be set");
      }
      if (activityComponent == null) {
        throw new IllegalStateException("activityComponent must be set");
      }
      return new DaggerTermsScreen_Component(this);
    }

    /**
     * Rejects null at once with a NullPointerException; calling it again replaces the earlier
     * module, and the last value before build wins.
     */
    public Builder module(TermsScreen.Module module) {
      if (module == null) {
        throw new NullPointerException("module");
      }
      this.module = module;
      return this;
    }

    /**
     * Same null rule as module; this parent supplies every object the forwarding providers return.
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
