/*
 * Creates RokuPresenter instances in two steps. The constructor gets a ToolbarOwner taken from its
 * provider, then the members injector fills the field-injected dependencies. Each get call asks
 * the provider again and builds a new presenter, so whether presenters share state depends on how
 * the providers are scoped.
 */
package com.soldeno.android.screen.roku;

import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RokuPresenter_Factory implements Factory<RokuPresenter> {
  private final MembersInjector<RokuPresenter> membersInjector;
  private final Provider<ToolbarOwner> toolbarOwnerProvider;

  public RokuPresenter_Factory(
      MembersInjector<RokuPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
  }

  @Override
  public RokuPresenter get() {
    RokuPresenter instance =
        new RokuPresenter(toolbarOwnerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RokuPresenter> create(
      MembersInjector<RokuPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    return new RokuPresenter_Factory(membersInjector, toolbarOwnerProvider);
  }
}
