package com.soldeno.android.shared.util.gson;

import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class GsonModule {

    /**
     * Gson's defaults: public and package fields by name, nulls left out.
     */
    @Provides
    @Singleton
    GsonBuilder provideDefaultGsonBuilder() {
        return new GsonBuilder();
    }
}
