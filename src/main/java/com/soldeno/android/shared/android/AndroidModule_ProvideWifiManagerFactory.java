/*
 * Supplies a WifiManager for injection by passing the application from its provider to
 * AndroidModule.provideWifiManager. create is the static entry that returns one as a Factory.
 */
package com.soldeno.android.shared.android;

import android.app.Application;
import android.net.wifi.WifiManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() asks the module again for the platform service.
 */
public final class AndroidModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideWifiManagerFactory(AndroidModule module, Provider<Application> applicationProvider) {
    // With assertions disabled, a null module or provider is not caught here but at the first
    // get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WifiManager get() {
    WifiManager provided = module.provideWifiManager(applicationProvider.get());
    // A null from the module is turned into an exception rather than injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WifiManager> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideWifiManagerFactory(module, applicationProvider);
  }
}
