/*
 * Lets a component obtain the Application through a Factory by delegating to
 * WearApplicationModule.provideApplication. A null result is turned into an exception instead of
 * being handed to the caller.
 */
package com.soldeno.android.wear;

import android.app.Application;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); the component wraps it in ScopedProvider.
 */
public final class WearApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final WearApplicationModule module;

  public WearApplicationModule_ProvideApplicationFactory(WearApplicationModule module) {
    // This assert only runs with assertions enabled; without them a null module fails at the first
    // get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    Application provided = module.provideApplication();
    // The module returns its stored application, so this only throws if that field was null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Application> create(WearApplicationModule module) {
    return new WearApplicationModule_ProvideApplicationFactory(module);
  }
}
