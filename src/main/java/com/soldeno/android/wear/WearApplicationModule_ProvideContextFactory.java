/*
 * Lets a component obtain the Context through a Factory by delegating to
 * WearApplicationModule.provideContext. get() refuses to return null.
 */
package com.soldeno.android.wear;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); the component wraps it in ScopedProvider.
 */
public final class WearApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final WearApplicationModule module;

  public WearApplicationModule_ProvideContextFactory(WearApplicationModule module) {
    // Checked only when assertions are on; otherwise a null module surfaces as an exception in
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    Context provided = module.provideContext();
    // A null Context here means the module was built with a null application.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(WearApplicationModule module) {
    return new WearApplicationModule_ProvideContextFactory(module);
  }
}
