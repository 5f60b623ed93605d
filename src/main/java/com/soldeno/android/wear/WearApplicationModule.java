/*
 * Supplies the watch app's shared objects to dependency injection. The one application object
 * serves as both Context and Application. Because every provider is @Singleton, a component keeps
 * one Bus, one preference repository and one data producer. The producer is built on that same
 * Bus, so what it posts reaches the app's subscribers.
 */
package com.soldeno.android.wear;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.wear.service.WearDataProducer;
import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class WearApplicationModule {

    /**
     * Set once by the constructor and returned by both the Context and the Application providers.
     */
    private final WearSoldenoApplication application;

    public WearApplicationModule(WearSoldenoApplication application) {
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

    /**
     * The listener service hands data on from its own thread, so the bus accepts any thread.
     */
    @Provides
    @Singleton
    Bus providesBus() {
        return new Bus(ThreadEnforcer.ANY);
    }

    @Provides
    @Singleton
    JsonSharedPreferencesRepository provideSharedPreferenceRepository(GsonBuilder gsonBuilder,
            SharedPreferences sharedPreferences) {
        return new JsonSharedPreferencesRepository(gsonBuilder, sharedPreferences);
    }

    @Provides
    @Singleton
    WearDataProducer provideWearDataProducer(Bus bus) {
        // The producer's constructor registers it on this bus, so its @Produce methods answer any
        // subscriber that registers later.
        return new WearDataProducer(bus);
    }
}
