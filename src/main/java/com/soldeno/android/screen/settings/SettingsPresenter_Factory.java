/*
 * Builds SettingsPresenter instances in two steps: the constructor receives a ToolbarOwner from
 * its provider, then the members injector fills the @Inject fields. Each get() call creates a new
 * presenter.
 */
package com.soldeno.android.screen.settings;

import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> membersInjector;

  private final Provider<ToolbarOwner> toolbarOwnerProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    // These asserts only check anything when Java assertions are enabled; otherwise a null
    // argument is stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
  }

  @Override
  public SettingsPresenter get() {
    SettingsPresenter instance = new SettingsPresenter(toolbarOwnerProvider.get());
    // Runs after construction, so the presenter's sharedPreferences field is set before the
    // instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<ToolbarOwner> toolbarOwnerProvider) {
    return new SettingsPresenter_Factory(membersInjector, toolbarOwnerProvider);
  }
}
