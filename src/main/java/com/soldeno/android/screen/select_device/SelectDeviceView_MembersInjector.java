/*
 * Dagger member injector for SelectDeviceView. It is built from the BaseRelativeLayout injector
 * and a SelectDevicePresenter provider. injectMembers runs the parent injector and then sets the
 * presenter, so one call completes the view.
 */
package com.soldeno.android.screen.select_device;

import com.soldeno.android.util.widget.BaseRelativeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of SelectDeviceView, after the base layout's fields.
 */
public final class SelectDeviceView_MembersInjector implements MembersInjector<SelectDeviceView> {
  /**
   * Fills the fields declared in BaseRelativeLayout, with the presenter type fixed to
   * SelectDevicePresenter.
   */
  private final MembersInjector<BaseRelativeLayout<SelectDevicePresenter>> supertypeInjector;
  private final Provider<SelectDevicePresenter> presenterProvider;

  public SelectDeviceView_MembersInjector(
      MembersInjector<BaseRelativeLayout<SelectDevicePresenter>> supertypeInjector,
      Provider<SelectDevicePresenter> presenterProvider) {
    // These run only when assertions are enabled; otherwise a null argument is kept and fails at
    // the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SelectDeviceView instance) {
    // A null view is rejected before either injector runs, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // Asked anew on each injection; whether views share one presenter depends on the component's
    // scoping of the binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<SelectDeviceView> create(
      MembersInjector<BaseRelativeLayout<SelectDevicePresenter>> supertypeInjector,
      Provider<SelectDevicePresenter> presenterProvider) {
    return new SelectDeviceView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
