/*
 * Supplies the bindings that need the Application object or must exist once per app. The
 * Application given to the constructor is returned as both Context and Application, and the
 * preferences repository is assembled from a GsonBuilder and SharedPreferences resolved elsewhere
 * in the graph. All seven methods are @Singleton, so the component keeps each first result.
 */
package com.soldeno.android;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.gson.GsonBuilder;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class MobileApplicationModule {

    /**
     * The same object backs both the Context and the Application bindings.
     */
    private final Application application;

    public MobileApplicationModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    JsonSharedPreferencesRepository provideSharedPreferenceRepository(GsonBuilder gsonBuilder,
            SharedPreferences sharedPreferences) {
        return new JsonSharedPreferencesRepository(gsonBuilder, sharedPreferences);
    }

    @Provides
    @Singleton
    RokuManager provideRokuManager() {
        return new RokuManager(application);
    }

    @Provides
    @Singleton
    PublisherAdRequest providesAdRequest() {
        // An empty request with no targeting; one instance is reused by every caller.
        return new PublisherAdRequest.Builder().build();
    }

    /**
     * Services post from their worker threads, so the bus accepts events from any thread. They are
     * delivered on the posting thread.
     */
    @Provides
    @Singleton
    Bus providesBus() {
        return new Bus(ThreadEnforcer.ANY);
    }

    @Provides
    @Singleton
    LifecycleOwner providesLifeCycleOwner() {
        return new LifecycleOwner();
    }
}
