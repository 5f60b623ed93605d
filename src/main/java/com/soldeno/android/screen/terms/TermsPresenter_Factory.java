/*
 * Creates TermsPresenter instances in two steps on each get. The constructor receives the
 * ToolbarOwner and Bus from their providers, and the members injector then sets the remaining
 * injected fields. Nothing is cached, so every get returns a new presenter.
 */
package com.soldeno.android.screen.terms;

import com.soldeno.android.toolbar.ToolbarOwner;
import com.squareup.otto.Bus;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPresenter_Factory implements Factory<TermsPresenter> {
  private final MembersInjector<TermsPresenter> membersInjector;
  private final Provider<ToolbarOwner> toolbarOwnerProvider;
  private final Provider<Bus> busProvider;

  public TermsPresenter_Factory(
      MembersInjector<TermsPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider,
      Provider<Bus> busProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up
    // later, as a failure inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public TermsPresenter get() {
    TermsPresenter instance =
        new TermsPresenter(toolbarOwnerProvider.get(), busProvider.get());
    // Field injection runs after the constructor returns, so prefs and docType are still null
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TermsPresenter> create(
      MembersInjector<TermsPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider,
      Provider<Bus> busProvider) {
    return new TermsPresenter_Factory(membersInjector, toolbarOwnerProvider, busProvider);
  }
}
