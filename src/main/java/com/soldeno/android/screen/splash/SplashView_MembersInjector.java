/*
 * Sets SplashView's @Inject fields on an existing view: first the BaseRelativeLayout fields
 * through the supertype injector, then presenter and eventTracker from their providers. The static
 * create method only wraps the three collaborators in a new injector.
 */
package com.soldeno.android.screen.splash;

import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashView_MembersInjector implements MembersInjector<SplashView> {
  private final MembersInjector<BaseRelativeLayout<SplashPresenter>> supertypeInjector;
  private final Provider<SplashPresenter> presenterProvider;
  private final Provider<EventTracker> eventTrackerProvider;

  public SplashView_MembersInjector(
      MembersInjector<BaseRelativeLayout<SplashPresenter>> supertypeInjector,
      Provider<SplashPresenter> presenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    // These asserts only run when Java assertions are enabled, so without them a null provider
    // shows up later as a NullPointerException in injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventTrackerProvider != null;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public void injectMembers(SplashView instance) {
    // A null view is rejected before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
    instance.eventTracker = eventTrackerProvider.get();
  }

  public static MembersInjector<SplashView> create(
      MembersInjector<BaseRelativeLayout<SplashPresenter>> supertypeInjector,
      Provider<SplashPresenter> presenterProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SplashView_MembersInjector(supertypeInjector, presenterProvider, eventTrackerProvider);
  }
}
