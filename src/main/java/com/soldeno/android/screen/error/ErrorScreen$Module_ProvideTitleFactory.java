package com.soldeno.android.screen.error;

import dagger.internal.Factory;

/**
 * Calls the module on every get(); nothing is cached here.
 */
public final class ErrorScreen$Module_ProvideTitleFactory implements Factory<String> {
  private final ErrorScreen.Module module;

  public ErrorScreen$Module_ProvideTitleFactory(ErrorScreen.Module module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.provideTitle();
    // A null title fails here instead of reaching the presenter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<String> create(ErrorScreen.Module module) {
    return new ErrorScreen$Module_ProvideTitleFactory(module);
  }
}
