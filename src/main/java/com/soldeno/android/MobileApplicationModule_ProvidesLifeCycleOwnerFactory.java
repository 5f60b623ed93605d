/*
 * Adapts providesLifeCycleOwner to Dagger's Factory and adds a null check.
 */
package com.soldeno.android;

import com.soldeno.android.shared.util.lifecycle.LifecycleOwner;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); the component wraps it in ScopedProvider.
 */
public final class MobileApplicationModule_ProvidesLifeCycleOwnerFactory implements Factory<LifecycleOwner> {
  private final MobileApplicationModule module;

  public MobileApplicationModule_ProvidesLifeCycleOwnerFactory(MobileApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    // The module builds a new LifecycleOwner on every call; it is shared only because the
    // component keeps the first one, so code that registers with it must get it through the
    // component.
    LifecycleOwner provided = module.providesLifeCycleOwner();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<LifecycleOwner> create(MobileApplicationModule module) {
    return new MobileApplicationModule_ProvidesLifeCycleOwnerFactory(module);
  }
}
