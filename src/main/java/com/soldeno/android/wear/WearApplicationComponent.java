/*
 * Declares the singleton application-level component over the wear, Android and Gson modules. Its
 * accessors hand out shared infrastructure such as context, preferences storage, JSON repository,
 * Gson builder, event bus and data producer, so dependent components can reuse them.
 */
package com.soldeno.android.wear;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;
import com.soldeno.android.shared.android.AndroidModule;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.gson.GsonModule;
import com.soldeno.android.wear.service.WearDataProducer;
import com.squareup.otto.Bus;

import dagger.Component;

import javax.inject.Singleton;

@Singleton @Component(modules = { WearApplicationModule.class, AndroidModule.class,
    GsonModule.class }) public interface WearApplicationComponent {
  Context context();

  void inject(Application app);

  JsonSharedPreferencesRepository jsonSharedPreferencesRepository();

  GsonBuilder gsonBuilder();

  SharedPreferences sharedPreferences();

  Bus bus();

  WearDataProducer wearDataProducer();
}
