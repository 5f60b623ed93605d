/*
 * Fills the injectable fields of a MainActivity from five sources: the BaseActivity injector
 * first, then one provider each for the analytics client, shared preferences, event bus and Roku
 * manager. The constructor and the static create method only store these sources. Nothing is
 * fetched until injectMembers runs, and each call asks every provider again.
 */
package com.soldeno.android.screen.main;

import android.content.SharedPreferences;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.app.BaseActivity;
import com.soldeno.android.model.RokuManager;
import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<BaseActivity> supertypeInjector;
  private final Provider<MixpanelAPI> mixpanelProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Bus> busProvider;
  private final Provider<RokuManager> rokuProvider;

  public MainActivity_MembersInjector(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Bus> busProvider,
      Provider<RokuManager> rokuProvider) {
    // Each assert fires only when the runtime has assertions enabled; otherwise a null is stored
    // and fails later, when injectMembers calls it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert rokuProvider != null;
    this.rokuProvider = rokuProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields go first, so BaseActivity state is in place before the subclass fields are
    // set. The four direct assignments require those fields to be visible from this package.
    supertypeInjector.injectMembers(instance);
    instance.mixpanel = mixpanelProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.bus = busProvider.get();
    instance.roku = rokuProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<BaseActivity> supertypeInjector,
      Provider<MixpanelAPI> mixpanelProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Bus> busProvider,
      Provider<RokuManager> rokuProvider) {
    return new MainActivity_MembersInjector(
        supertypeInjector,
        mixpanelProvider,
        sharedPreferencesProvider,
        busProvider,
        rokuProvider);
  }
}
