package com.soldeno.android;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

/**
 * Each get() builds a new Bus; the component wraps it in ScopedProvider, so one bus is shared.
 */
public final class MobileApplicationModule_ProvidesBusFactory implements Factory<Bus> {
  private final MobileApplicationModule module;

  public MobileApplicationModule_ProvidesBusFactory(MobileApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    Bus provided = module.providesBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(MobileApplicationModule module) {
    return new MobileApplicationModule_ProvidesBusFactory(module);
  }
}
