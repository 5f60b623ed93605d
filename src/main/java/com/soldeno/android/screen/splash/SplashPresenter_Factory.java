/*
 * Builds SplashPresenter instances: the constructor gets a ToolbarOwner from its provider, then
 * the members injector sets the prefs field before the presenter is returned. Each get() call
 * creates a new presenter.
 */
package com.soldeno.android.screen.splash;

import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<ToolbarOwner> toolbarOwnerProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(toolbarOwnerProvider.get());
    // Without this step prefs would stay null, and home() would throw when it reads the EULA flag.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    return new SplashPresenter_Factory(membersInjector, toolbarOwnerProvider);
  }
}
