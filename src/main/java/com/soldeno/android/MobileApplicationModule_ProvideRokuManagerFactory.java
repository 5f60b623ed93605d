/*
 * Adapts provideRokuManager to Dagger's Factory and adds a null check.
 */
package com.soldeno.android;

import com.soldeno.android.model.RokuManager;

import dagger.internal.Factory;

/**
 * Each get() builds a new RokuManager; the component wraps it in ScopedProvider, so one is shared.
 */
public final class MobileApplicationModule_ProvideRokuManagerFactory implements Factory<RokuManager> {
  private final MobileApplicationModule module;

  public MobileApplicationModule_ProvideRokuManagerFactory(MobileApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RokuManager get() {
    // The module constructs a new RokuManager from the application on each call; only the
    // component's scoping turns that into one shared instance, so code holding this factory
    // directly would get fresh copies.
    RokuManager provided = module.provideRokuManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RokuManager> create(MobileApplicationModule module) {
    return new MobileApplicationModule_ProvideRokuManagerFactory(module);
  }
}
