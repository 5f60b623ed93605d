/*
 * Exposes the module's Bus provider as a Factory, so a component can obtain it lazily. get()
 * rejects a null result.
 */
package com.soldeno.android.wear;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); the component wraps it in ScopedProvider.
 */
public final class WearApplicationModule_ProvidesBusFactory implements Factory<Bus> {
  private final WearApplicationModule module;

  public WearApplicationModule_ProvidesBusFactory(WearApplicationModule module) {
    // Enforced only with assertions on; a null module would otherwise fail on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    // Each call to providesBus makes a fresh Bus, so a single shared bus depends on the caller's
    // scoping.
    Bus provided = module.providesBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(WearApplicationModule module) {
    return new WearApplicationModule_ProvidesBusFactory(module);
  }
}
