/*
 * Adapts provideApplication to Dagger's Factory and adds a null check.
 */
package com.soldeno.android;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); the component wraps it in ScopedProvider.
 */
public final class MobileApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final MobileApplicationModule module;

  public MobileApplicationModule_ProvideApplicationFactory(MobileApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    Application provided = module.provideApplication();
    // The module hands back its constructor argument, so null here means the module was created
    // with a null application; failing now keeps null out of injected fields.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(MobileApplicationModule module) {
    return new MobileApplicationModule_ProvideApplicationFactory(module);
  }
}
