/*
 * Sets the injected fields of a TermsView that already exists, which
 * TermsScreen.Component.inject(TermsView) does from the view's constructor. The supertype injector
 * handles the BaseRelativeLayout fields first. Then presenter, eventTracker and docType are each
 * taken from their providers on every call, so nothing is cached in this class.
 */
package com.soldeno.android.screen.terms;

import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsView_MembersInjector implements MembersInjector<TermsView> {
  private final MembersInjector<BaseRelativeLayout<TermsPresenter>> supertypeInjector;
  private final Provider<TermsPresenter> presenterProvider;
  private final Provider<EventTracker> eventTrackerProvider;
  private final Provider<Integer> docTypeProvider;

  public TermsView_MembersInjector(
      MembersInjector<BaseRelativeLayout<TermsPresenter>> supertypeInjector,
      Provider<TermsPresenter> presenterProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<Integer> docTypeProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
    assert docTypeProvider != null;
    this.docTypeProvider = docTypeProvider;
  }

  @Override
  public void injectMembers(TermsView instance) {
    // A null view fails before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks presenterProvider again, and with the component's uncached presenter factory
    // that builds a new TermsPresenter for every injected view.
    instance.presenter = presenterProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
    // Set during the constructor, so docType is in place before onFinishInflate compares it
    // against 1, 2 and 3.
    instance.docType = docTypeProvider.get();
  }

  public static MembersInjector<TermsView> create(
      MembersInjector<BaseRelativeLayout<TermsPresenter>> supertypeInjector,
      Provider<TermsPresenter> presenterProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<Integer> docTypeProvider) {
    return new TermsView_MembersInjector(
        supertypeInjector, presenterProvider, eventTrackerProvider, docTypeProvider);
  }
}
