/*
 * Fills SettingsPresenter's injectable fields on an instance that is already built. The fields
 * declared in BaseViewPresenter go through the supertype injector, then sharedPreferences comes
 * from its provider. The factory calls injectMembers right after the constructor, and the static
 * create method just wraps the two collaborators.
 */
package com.soldeno.android.screen.settings;

import android.content.SharedPreferences;

import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector implements MembersInjector<SettingsPresenter> {
  private final MembersInjector<BaseViewPresenter<SettingsView>> supertypeInjector;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsPresenter_MembersInjector(
      MembersInjector<BaseViewPresenter<SettingsView>> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // A null target is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields go first so the subclass field is assigned last; the presenter's own field
    // is taken from the provider on each call.
    supertypeInjector.injectMembers(instance);
    instance.sharedPreferences = sharedPreferencesProvider.get();
  }

  public static MembersInjector<SettingsPresenter> create(
      MembersInjector<BaseViewPresenter<SettingsView>> supertypeInjector,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsPresenter_MembersInjector(supertypeInjector, sharedPreferencesProvider);
  }
}
