/*
 * Lets a component inject a BaseViewPresenter of any view type. It chains the injector for the
 * classes above it with a provider of the input method manager, both fixed at construction. create
 * is the static entry that builds one.
 */
package com.soldeno.android.shared.util.lifecycle;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BaseViewPresenter.inputMethodManager after the supertype's members.
 */
public final class BaseViewPresenter_MembersInjector<V extends View>
    implements MembersInjector<BaseViewPresenter<V>> {
  /**
   * Handles whatever members the classes above BaseViewPresenter declare, and injectMembers runs
   * it before setting this class's own field.
   */
  private final MembersInjector<? super BaseViewPresenter<V>> supertypeInjector;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public BaseViewPresenter_MembersInjector(
      MembersInjector<? super BaseViewPresenter<V>> supertypeInjector,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert inputMethodManagerProvider != null;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  @Override
  public void injectMembers(BaseViewPresenter<V> instance) {
    // Fails on a null instance before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked once per injected presenter, so whether presenters share one manager
    // depends on how that provider is scoped.
    instance.inputMethodManager = inputMethodManagerProvider.get();
  }

  public static <V extends View> MembersInjector<BaseViewPresenter<V>> create(
      MembersInjector<? super BaseViewPresenter<V>> supertypeInjector,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new BaseViewPresenter_MembersInjector<V>(supertypeInjector, inputMethodManagerProvider);
  }
}
