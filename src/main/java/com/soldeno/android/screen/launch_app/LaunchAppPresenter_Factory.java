/*
 * Makes LaunchAppPresenter instances. get builds a new presenter through its constructor with a
 * ToolbarOwner from the provider, then has the members injector fill the field-injected
 * dependencies. Each get call returns a fresh instance, and create is the static entry point.
 */
package com.soldeno.android.screen.launch_app;

import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchAppPresenter_Factory implements Factory<LaunchAppPresenter> {
  private final MembersInjector<LaunchAppPresenter> membersInjector;

  private final Provider<ToolbarOwner> toolbarOwnerProvider;

  public LaunchAppPresenter_Factory(MembersInjector<LaunchAppPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
  }

  @Override
  public LaunchAppPresenter get() {
    LaunchAppPresenter instance = new LaunchAppPresenter(toolbarOwnerProvider.get());
    // Field injection has to follow construction. Until this line returns, roku and jsonPrefRepo
    // are unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LaunchAppPresenter> create(
      MembersInjector<LaunchAppPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    return new LaunchAppPresenter_Factory(membersInjector, toolbarOwnerProvider);
  }
}
