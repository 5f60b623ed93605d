/*
 * Sets RokuPresenter's four injected fields after construction. The BaseViewPresenter injector
 * runs first, then the application, JSON preference repository, Roku manager and Wi-Fi manager are
 * each read from their own provider and assigned directly. The fields are package-private, so this
 * class can write them from the same package. Providers are stored at construction and queried
 * only inside injectMembers, so every injection fetches values from them again.
 */
package com.soldeno.android.screen.roku;

import android.net.wifi.WifiManager;

import com.soldeno.android.MobileSoldenoApplication;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RokuPresenter_MembersInjector implements MembersInjector<RokuPresenter> {
  private final MembersInjector<BaseViewPresenter<RokuView>> supertypeInjector;
  private final Provider<MobileSoldenoApplication> applicationProvider;
  private final Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider;
  private final Provider<RokuManager> rokuProvider;
  private final Provider<WifiManager> wifiManagerProvider;

  public RokuPresenter_MembersInjector(
      MembersInjector<BaseViewPresenter<RokuView>> supertypeInjector,
      Provider<MobileSoldenoApplication> applicationProvider,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider,
      Provider<RokuManager> rokuProvider,
      Provider<WifiManager> wifiManagerProvider) {
    // These null checks rely on assertions being enabled at runtime. Without them, a null provider
    // fails only when injectMembers calls get on it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert jsonPrefRepoProvider != null;
    this.jsonPrefRepoProvider = jsonPrefRepoProvider;
    assert rokuProvider != null;
    this.rokuProvider = rokuProvider;
    assert wifiManagerProvider != null;
    this.wifiManagerProvider = wifiManagerProvider;
  }

  @Override
  public void injectMembers(RokuPresenter instance) {
    // A null target is rejected before any provider is called, so no dependency is fetched for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype goes first, so BaseViewPresenter's own fields are set before the presenter's.
    supertypeInjector.injectMembers(instance);
    instance.application = applicationProvider.get();
    instance.jsonPrefRepo = jsonPrefRepoProvider.get();
    instance.roku = rokuProvider.get();
    instance.wifiManager = wifiManagerProvider.get();
  }

  public static MembersInjector<RokuPresenter> create(
      MembersInjector<BaseViewPresenter<RokuView>> supertypeInjector,
      Provider<MobileSoldenoApplication> applicationProvider,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider,
      Provider<RokuManager> rokuProvider,
      Provider<WifiManager> wifiManagerProvider) {
    return new RokuPresenter_MembersInjector(
        supertypeInjector,
        applicationProvider,
        jsonPrefRepoProvider,
        rokuProvider,
        wifiManagerProvider);
  }
}
