/*
 * Dagger member injector for RokuView. It is built from the BaseRelativeLayout injector and a
 * RokuPresenter provider. injectMembers runs them in that order, so a single call completes the
 * view's injection.
 */
package com.soldeno.android.screen.roku;

import com.soldeno.android.util.widget.BaseRelativeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of RokuView, after the base layout's fields.
 */
public final class RokuView_MembersInjector implements MembersInjector<RokuView> {
  /**
   * Fills the fields declared in BaseRelativeLayout, with the presenter type fixed to
   * RokuPresenter.
   */
  private final MembersInjector<BaseRelativeLayout<RokuPresenter>> supertypeInjector;
  private final Provider<RokuPresenter> presenterProvider;

  public RokuView_MembersInjector(
      MembersInjector<BaseRelativeLayout<RokuPresenter>> supertypeInjector,
      Provider<RokuPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is kept and fails at the
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RokuView instance) {
    // A null view is rejected before either injector runs, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // A fresh get() per injection; two views share a presenter only if the binding is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<RokuView> create(
      MembersInjector<BaseRelativeLayout<RokuPresenter>> supertypeInjector,
      Provider<RokuPresenter> presenterProvider) {
    return new RokuView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
