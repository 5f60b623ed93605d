/*
 * Adapts EnvironmentModule.provideEnvironment to Dagger's Factory and adds a null check.
 */
package com.soldeno.android.environment;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); the component wraps it in ScopedProvider.
 */
public final class EnvironmentModule_ProvideEnvironmentFactory implements Factory<Environment> {
  private final EnvironmentModule module;

  public EnvironmentModule_ProvideEnvironmentFactory(EnvironmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Environment get() {
    // provideEnvironment throws IllegalStateException when no environment matches the build
    // flavor, so a flavor other than env_prod fails here, before the null check.
    Environment provided = module.provideEnvironment();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Environment> create(EnvironmentModule module) {
    return new EnvironmentModule_ProvideEnvironmentFactory(module);
  }
}
