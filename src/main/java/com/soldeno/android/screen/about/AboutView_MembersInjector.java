/*
 * Dagger member injector for AboutView. create() or the constructor takes the injector of the
 * BaseRelativeLayout parent and a provider of AboutPresenter, and injectMembers chains the two so
 * one call fills the whole view.
 */
package com.soldeno.android.screen.about;

import com.soldeno.android.util.widget.BaseRelativeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter field of AboutView, after the base layout's fields.
 */
public final class AboutView_MembersInjector implements MembersInjector<AboutView> {
  /**
   * Fills the fields declared in BaseRelativeLayout, with the presenter type fixed to
   * AboutPresenter.
   */
  private final MembersInjector<BaseRelativeLayout<AboutPresenter>> supertypeInjector;
  private final Provider<AboutPresenter> presenterProvider;

  public AboutView_MembersInjector(
      MembersInjector<BaseRelativeLayout<AboutPresenter>> supertypeInjector,
      Provider<AboutPresenter> presenterProvider) {
    // These checks run only when assertions are enabled; otherwise a null argument is stored and
    // fails at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AboutView instance) {
    // A null view is rejected before either injector runs, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection; views share one presenter only if the component
    // scopes that binding.
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<AboutView> create(
      MembersInjector<BaseRelativeLayout<AboutPresenter>> supertypeInjector,
      Provider<AboutPresenter> presenterProvider) {
    return new AboutView_MembersInjector(supertypeInjector, presenterProvider);
  }
}
