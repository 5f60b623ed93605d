/*
 * Sets the injected fields of a TermsPresenter that already exists. The supertype injector first
 * handles the BaseViewPresenter fields, and then prefs and docType are taken from their providers.
 * The component uses it both after the factory constructs a presenter and from
 * inject(TermsPresenter).
 */
package com.soldeno.android.screen.terms;

import android.content.SharedPreferences;

import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsPresenter_MembersInjector implements MembersInjector<TermsPresenter> {
  private final MembersInjector<BaseViewPresenter<TermsView>> supertypeInjector;
  private final Provider<SharedPreferences> prefsProvider;
  private final Provider<Integer> docTypeProvider;

  public TermsPresenter_MembersInjector(
      MembersInjector<BaseViewPresenter<TermsView>> supertypeInjector,
      Provider<SharedPreferences> prefsProvider,
      Provider<Integer> docTypeProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
    assert docTypeProvider != null;
    this.docTypeProvider = docTypeProvider;
  }

  @Override
  public void injectMembers(TermsPresenter instance) {
    // A null target fails with a NullPointerException before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields go first, so the base class part is complete before prefs and docType are
    // set.
    supertypeInjector.injectMembers(instance);
    instance.prefs = prefsProvider.get();
    // Comes from the component's cached provider, so it matches the docType that TermsView
    // receives from the same component.
    instance.docType = docTypeProvider.get();
  }

  public static MembersInjector<TermsPresenter> create(
      MembersInjector<BaseViewPresenter<TermsView>> supertypeInjector,
      Provider<SharedPreferences> prefsProvider,
      Provider<Integer> docTypeProvider) {
    return new TermsPresenter_MembersInjector(supertypeInjector, prefsProvider, docTypeProvider);
  }
}
