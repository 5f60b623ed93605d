/*
 * Fills the injectable fields of an ErrorPresenter that already exists. The BaseViewPresenter
 * members go in first through the supertype injector, then the preferences repository, title and
 * subtitle, each taken from its Provider at the moment of injection. The static create method
 * builds the injector from the four providers. Its constructor asserts that none of them is null,
 * and that check only runs when assertions are enabled.
 */
package com.soldeno.android.screen.error;

import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErrorPresenter_MembersInjector implements MembersInjector<ErrorPresenter> {
  private final MembersInjector<BaseViewPresenter<ErrorView>> supertypeInjector;

  private final Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider;

  private final Provider<String> titleProvider;

  private final Provider<String> subtitleProvider;

  public ErrorPresenter_MembersInjector(
      MembersInjector<BaseViewPresenter<ErrorView>> supertypeInjector,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider,
      Provider<String> titleProvider,
      Provider<String> subtitleProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert jsonPrefRepoProvider != null;
    this.jsonPrefRepoProvider = jsonPrefRepoProvider;
    assert titleProvider != null;
    this.titleProvider = titleProvider;
    assert subtitleProvider != null;
    this.subtitleProvider = subtitleProvider;
  }

  @Override
  public void injectMembers(ErrorPresenter instance) {
    // A null instance is rejected before any provider's get is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected first, so BaseViewPresenter's fields are set before this
    // class's own.
    supertypeInjector.injectMembers(instance);
    instance.jsonPrefRepo = jsonPrefRepoProvider.get();
    // Title and subtitle come from two separate String providers; the component that builds this
    // injector decides which values they give.
    instance.title = titleProvider.get();
    instance.subtitle = subtitleProvider.get();
  }

  public static MembersInjector<ErrorPresenter> create(
      MembersInjector<BaseViewPresenter<ErrorView>> supertypeInjector,
      Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider,
      Provider<String> titleProvider,
      Provider<String> subtitleProvider) {
    return new ErrorPresenter_MembersInjector(supertypeInjector, jsonPrefRepoProvider,
        titleProvider, subtitleProvider);
  }
}
