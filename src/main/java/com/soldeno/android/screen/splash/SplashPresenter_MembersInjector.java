/*
 * Sets SplashPresenter's injectable fields on an instance that is already built. The
 * BaseViewPresenter fields go through the supertype injector, then prefs comes from its provider.
 * The asserts in the constructor only check when Java assertions are enabled.
 */
package com.soldeno.android.screen.splash;

import android.content.SharedPreferences;

import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
  private final MembersInjector<BaseViewPresenter<SplashView>> supertypeInjector;
  private final Provider<SharedPreferences> prefsProvider;

  public SplashPresenter_MembersInjector(
      MembersInjector<BaseViewPresenter<SplashView>> supertypeInjector,
      Provider<SharedPreferences> prefsProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // Null is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are injected before prefs, following the order of the class hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.prefs = prefsProvider.get();
  }

  public static MembersInjector<SplashPresenter> create(
      MembersInjector<BaseViewPresenter<SplashView>> supertypeInjector,
      Provider<SharedPreferences> prefsProvider) {
    return new SplashPresenter_MembersInjector(supertypeInjector, prefsProvider);
  }
}
