/*
 * Adapts ActivityModule.provideToolbarOwner to Dagger's Factory and adds a null check.
 */
package com.soldeno.android.app;

import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); the component wraps it in ScopedProvider.
 */
public final class ActivityModule_ProvideToolbarOwnerFactory implements Factory<ToolbarOwner> {
  private final ActivityModule module;

  public ActivityModule_ProvideToolbarOwnerFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ToolbarOwner get() {
    // This reads the activity's toolbarOwner field at call time; the component's ScopedProvider
    // then keeps that first value even if the field changes later.
    ToolbarOwner provided = module.provideToolbarOwner();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ToolbarOwner> create(ActivityModule module) {
    return new ActivityModule_ProvideToolbarOwnerFactory(module);
  }
}
