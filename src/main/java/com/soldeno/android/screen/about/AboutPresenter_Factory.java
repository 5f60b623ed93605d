/*
 * Builds AboutPresenter instances for the dependency graph. Each get() asks the toolbar provider
 * for a ToolbarOwner and passes it to the constructor. It then runs the members injector, so field
 * dependencies such as the preferences repository are filled in before the presenter is returned.
 */
package com.soldeno.android.screen.about;

import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> membersInjector;
  private final Provider<ToolbarOwner> toolbarOwnerProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) { 
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
  }

  @Override
  public AboutPresenter get() {
    AboutPresenter instance =
        new AboutPresenter(
            toolbarOwnerProvider.get()
    );
    // Field injection has to come after construction, and it finishes before the instance is
    // returned, so callers never receive a presenter whose injected fields are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {  
    return new AboutPresenter_Factory(membersInjector, toolbarOwnerProvider);
  }
}
