/*
 * Fills the injectable fields of an AboutPresenter that already exists. The base presenter's
 * fields go first, through the supertype injector, and then jsonPrefRepo gets a value from its
 * provider. AboutPresenter_Factory calls injectMembers right after it constructs the presenter.
 */
package com.soldeno.android.screen.about;

import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutPresenter_MembersInjector implements MembersInjector<AboutPresenter> {
  private final MembersInjector<BaseViewPresenter<AboutView>> supertypeInjector;
  private final Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider;

  public AboutPresenter_MembersInjector(
      MembersInjector<BaseViewPresenter<AboutView>> supertypeInjector,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider) { 
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert jsonPrefRepoProvider != null;
    this.jsonPrefRepoProvider = jsonPrefRepoProvider;
  }

  @Override
  public void injectMembers(AboutPresenter instance) {
    // A null target fails here with an explicit message instead of failing later inside the
    // supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are injected first, so the BaseViewPresenter part is complete before the
    // subclass field is set.
    supertypeInjector.injectMembers(instance);
    instance.jsonPrefRepo = jsonPrefRepoProvider.get();
  }

  public static MembersInjector<AboutPresenter> create(
      MembersInjector<BaseViewPresenter<AboutView>> supertypeInjector,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider) {  
    return new AboutPresenter_MembersInjector(supertypeInjector, jsonPrefRepoProvider);
  }
}
