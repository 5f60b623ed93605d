/*
 * Creates a new SelectDevicePresenter on every get(): it builds the presenter with a ToolbarOwner
 * from its provider, then runs the members injector to fill the injected fields.
 */
package com.soldeno.android.screen.select_device;

import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectDevicePresenter_Factory implements Factory<SelectDevicePresenter> {
  private final MembersInjector<SelectDevicePresenter> membersInjector;
  private final Provider<ToolbarOwner> toolbarOwnerProvider;

  public SelectDevicePresenter_Factory(
      MembersInjector<SelectDevicePresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    // assert checks only run when Java assertions are enabled; otherwise a null provider shows up
    // only later, at get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
  }

  @Override
  public SelectDevicePresenter get() {
    SelectDevicePresenter instance =
        new SelectDevicePresenter(toolbarOwnerProvider.get());
    // Field injection must follow construction, since the fields belong to the instance just
    // built.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SelectDevicePresenter> create(
      MembersInjector<SelectDevicePresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    return new SelectDevicePresenter_Factory(membersInjector, toolbarOwnerProvider);
  }
}
