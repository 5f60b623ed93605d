/*
 * Supplies a GsonBuilder by calling GsonModule.provideDefaultGsonBuilder. The module is fixed at
 * construction, and create returns one as a Factory.
 */
package com.soldeno.android.shared.util.gson;

import com.google.gson.GsonBuilder;

import dagger.internal.Factory;

/**
 * Each get() builds a new GsonBuilder; the components wrap it in ScopedProvider, so one is shared.
 */
public final class GsonModule_ProvideDefaultGsonBuilderFactory implements Factory<GsonBuilder> {
  private final GsonModule module;

  public GsonModule_ProvideDefaultGsonBuilderFactory(GsonModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GsonBuilder get() {
    GsonBuilder provided = module.provideDefaultGsonBuilder();
    // A null from the module raises an exception here rather than being handed to the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsonBuilder> create(GsonModule module) {
    return new GsonModule_ProvideDefaultGsonBuilderFactory(module);
  }
}
