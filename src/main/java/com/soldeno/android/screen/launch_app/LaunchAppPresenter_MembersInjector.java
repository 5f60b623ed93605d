/*
 * Sets the field-injected members of a LaunchAppPresenter: the BaseViewPresenter members through
 * the supertype injector, then roku and jsonPrefRepo from their providers. The factory calls this
 * right after it constructs a presenter, so both fields are set before the presenter is handed
 * out. The constructor asserts that each provider is non-null, and that check only runs when
 * assertions are enabled.
 */
package com.soldeno.android.screen.launch_app;

import com.soldeno.android.model.RokuManager;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchAppPresenter_MembersInjector implements MembersInjector<LaunchAppPresenter> {
  private final MembersInjector<BaseViewPresenter<LaunchAppView>> supertypeInjector;

  private final Provider<RokuManager> rokuProvider;

  private final Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider;

  public LaunchAppPresenter_MembersInjector(
      MembersInjector<BaseViewPresenter<LaunchAppView>> supertypeInjector,
      Provider<RokuManager> rokuProvider,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rokuProvider != null;
    this.rokuProvider = rokuProvider;
    assert jsonPrefRepoProvider != null;
    this.jsonPrefRepoProvider = jsonPrefRepoProvider;
  }

  @Override
  public void injectMembers(LaunchAppPresenter instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members go in first, then this class's two fields, each from a get call at
    // injection time.
    supertypeInjector.injectMembers(instance);
    instance.roku = rokuProvider.get();
    instance.jsonPrefRepo = jsonPrefRepoProvider.get();
  }

  public static MembersInjector<LaunchAppPresenter> create(
      MembersInjector<BaseViewPresenter<LaunchAppView>> supertypeInjector,
      Provider<RokuManager> rokuProvider,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider) {
    return new LaunchAppPresenter_MembersInjector(supertypeInjector, rokuProvider, jsonPrefRepoProvider);
  }
}
