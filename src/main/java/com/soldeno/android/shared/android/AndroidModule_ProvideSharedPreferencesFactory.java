/*
 * Supplies SharedPreferences for injection: get() reads the application from its provider, hands
 * it to AndroidModule.provideSharedPreferences and throws rather than return null. The module and
 * provider are fixed at construction.
 */
package com.soldeno.android.shared.android;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() asks the module again for the default preferences.
 */
public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The application is fetched from its provider on every call, so the result follows whatever
    // Application that provider gives at the time.
    SharedPreferences provided = module.provideSharedPreferences(applicationProvider.get());
    if (provided == null) {
      // A null from the module stops injection here with this message instead of leaving the field
      // null.
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SharedPreferences> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }
}
