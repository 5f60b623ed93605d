/*
 * Supplies an InputMethodManager for injection by passing the application from its provider to
 * AndroidModule.provideInputMethodManager. Both dependencies are fixed at construction, and create
 * is the static entry that builds one as a Factory.
 */
package com.soldeno.android.shared.android;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Unscoped: each get() asks the module again for the platform service.
 */
public final class AndroidModule_ProvideInputMethodManagerFactory implements Factory<InputMethodManager> {
  private final AndroidModule module;

  private final Provider<Application> applicationProvider;

  public AndroidModule_ProvideInputMethodManagerFactory(AndroidModule module, Provider<Application> applicationProvider) {
    // Asserts run only when assertions are enabled; otherwise a null module or provider is stored
    // and fails with a NullPointerException at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputMethodManager get() {
    InputMethodManager provided = module.provideInputMethodManager(applicationProvider.get());
    // A null from the module becomes an exception here instead of reaching the field being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<InputMethodManager> create(
      AndroidModule module, Provider<Application> applicationProvider) {
    return new AndroidModule_ProvideInputMethodManagerFactory(module, applicationProvider);
  }
}
