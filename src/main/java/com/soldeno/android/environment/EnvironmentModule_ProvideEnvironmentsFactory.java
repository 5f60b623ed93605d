/*
 * Provides the Integer-keyed map of environments by calling EnvironmentModule.provideEnvironments,
 * and throws a NullPointerException if the module returns null. Nothing is cached here, so each
 * get() calls the module again and returns whatever map it builds.
 */
package com.soldeno.android.environment;

import dagger.internal.Factory;

import java.util.Map;

public final class EnvironmentModule_ProvideEnvironmentsFactory
    implements Factory<Map<Integer, Environment>> {
  private final EnvironmentModule module;

  public EnvironmentModule_ProvideEnvironmentsFactory(EnvironmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Map<Integer, Environment> get() {
    Map<Integer, Environment> provided = module.provideEnvironments();
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Map<Integer, Environment>> create(EnvironmentModule module) {
    return new EnvironmentModule_ProvideEnvironmentsFactory(module);
  }
}
