package com.soldeno.android.screen.terms;

import dagger.internal.Factory;

/**
 * Calls the module on every get(). The component wraps it in ScopedProvider so that happens once.
 */
public final class TermsScreen$Module_ProvideDoctypeFactory implements Factory<Integer> {
  private final TermsScreen.Module module;

  public TermsScreen$Module_ProvideDoctypeFactory(TermsScreen.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Integer get() {
    Integer provided = module.provideDoctype();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Integer> create(TermsScreen.Module module) {
    return new TermsScreen$Module_ProvideDoctypeFactory(module);
  }
}
