/*
 * Creates ErrorPresenter instances. Every get() builds a new presenter around a ToolbarOwner from
 * its provider. It then runs the members injector to set the repository, title and subtitle fields
 * before returning the presenter.
 */
package com.soldeno.android.screen.error;

import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorPresenter_Factory implements Factory<ErrorPresenter> {
  private final MembersInjector<ErrorPresenter> membersInjector;
  private final Provider<ToolbarOwner> toolbarOwnerProvider;

  public ErrorPresenter_Factory(
      MembersInjector<ErrorPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) { 
    // These null checks are assertions, so they only take effect when assertions are enabled;
    // otherwise a null input shows up as an exception on the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
  }

  @Override
  public ErrorPresenter get() {
    ErrorPresenter instance =
        new ErrorPresenter(
            toolbarOwnerProvider.get()
    );
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ErrorPresenter> create(
      MembersInjector<ErrorPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {  
    return new ErrorPresenter_Factory(membersInjector, toolbarOwnerProvider);
  }
}
