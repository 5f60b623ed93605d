/*
 * Dagger member injector for ErrorView. It is built from the BaseRelativeLayout injector and an
 * ErrorPresenter provider. injectMembers runs them in order, so one call fills both the inherited
 * fields and the presenter.
 */
package com.soldeno.android.screen.error;

import com.soldeno.android.util.widget.BaseRelativeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of ErrorView, after the base layout's fields.
 */
public final class ErrorView_MembersInjector implements MembersInjector<ErrorView> {
  /**
   * Fills the fields declared in BaseRelativeLayout, with the presenter type fixed to
   * ErrorPresenter.
   */
  private final MembersInjector<BaseRelativeLayout<ErrorPresenter>> supertypeInjector;
  private final Provider<ErrorPresenter> presenterProvider;

  public ErrorView_MembersInjector(
      MembersInjector<BaseRelativeLayout<ErrorPresenter>> supertypeInjector,
      Provider<ErrorPresenter> presenterProvider) {
    // Checked only when assertions are enabled; otherwise a null argument is kept and fails at the
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ErrorView instance) {
    // A null view is rejected before either injector runs, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; a shared presenter depends on how the component
    // scopes it.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<ErrorView> create(
      MembersInjector<BaseRelativeLayout<ErrorPresenter>> supertypeInjector,
      Provider<ErrorPresenter> presenterProvider) {
    return new ErrorView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
