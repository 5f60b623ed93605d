/*
 * Adapts provideContext to Dagger's Factory and adds a null check.
 */
package com.soldeno.android;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); the component wraps it in ScopedProvider.
 */
public final class MobileApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final MobileApplicationModule module;

  public MobileApplicationModule_ProvideContextFactory(MobileApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // The module does no work per call; it returns the application it was built with.
    Context provided = module.provideContext();
    // This returns the same object as the Application factory, so both fail together if the module
    // holds null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(MobileApplicationModule module) {
    return new MobileApplicationModule_ProvideContextFactory(module);
  }
}
