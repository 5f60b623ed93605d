/*
 * Declares the app-wide graph that MobileSoldenoApplication builds once at startup from five
 * modules. Each accessor exposes one binding so that a dependent component such as
 * DaggerActivityComponent can forward to it, and a type not listed cannot be reached from below.
 * The component is @Singleton, so bindings marked @Singleton in its modules are created on first
 * request and then shared.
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
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.environment.EnvironmentModule;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.android.AndroidModule;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.gson.GsonModule;
import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The phone app's component. Activity, screen and service components depend on it and see only
 * the methods listed here.
 */
@Singleton
@Component(modules = {MobileApplicationModule.class, AndroidModule.class, AnalyticsModule.class,
        EnvironmentModule.class, GsonModule.class})
public interface MobileApplicationComponent {
    // No-op injection hook, called from the application's onCreate.
    void inject(Application application);

    Context context();

    EventTracker eventTracker();

    JsonSharedPreferencesRepository jsonSharedPreferencesRepository();

    GsonBuilder gsonBuilder();

    SharedPreferences sharedPreferences();

    InputMethodManager inputMethodManager();

    // One RokuManager for the whole app, made from the application context.
    RokuManager rokuManager();

    MixpanelAPI mixpanelApi();

    PublisherAdRequest publisherAdRequest();

    WifiManager wifiManager();

    // One bus shared by every component below this one.
    Bus bus();

    LifecycleOwner lifecycleOwner();
}
