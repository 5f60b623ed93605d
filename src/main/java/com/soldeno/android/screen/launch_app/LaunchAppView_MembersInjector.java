/*
 * Sets LaunchAppView's injected fields. The base-layout members go in first through the supertype
 * injector, then the presenter, toolbar owner and ad request, each taken from its provider at the
 * moment of injection. LaunchAppView's constructor reaches this through its screen component's
 * inject method. That means publisherAdRequest is set before onFinishInflate creates the adapter,
 * whose ad rows load it. The constructor asserts that every provider is non-null, and that check
 * only runs when assertions are enabled.
 */
package com.soldeno.android.screen.launch_app;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchAppView_MembersInjector implements MembersInjector<LaunchAppView> {
  private final MembersInjector<BaseRelativeLayout<LaunchAppPresenter>> supertypeInjector;

  private final Provider<LaunchAppPresenter> presenterProvider;

  private final Provider<ToolbarOwner> toolbarOwnerProvider;

  private final Provider<PublisherAdRequest> publisherAdRequestProvider;

  public LaunchAppView_MembersInjector(
      MembersInjector<BaseRelativeLayout<LaunchAppPresenter>> supertypeInjector,
      Provider<LaunchAppPresenter> presenterProvider,
      Provider<ToolbarOwner> toolbarOwnerProvider,
      Provider<PublisherAdRequest> publisherAdRequestProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert toolbarOwnerProvider != null;
    this.toolbarOwnerProvider = toolbarOwnerProvider;
    assert publisherAdRequestProvider != null;
    this.publisherAdRequestProvider = publisherAdRequestProvider;
  }

  @Override
  public void injectMembers(LaunchAppView instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether this presenter is a new object or one shared with other injections depends on how
    // the component scopes it, not on this class.
    instance.presenter = presenterProvider.get();
    instance.toolbarOwner = toolbarOwnerProvider.get();
    instance.publisherAdRequest = publisherAdRequestProvider.get();
  }

  public static MembersInjector<LaunchAppView> create(
      MembersInjector<BaseRelativeLayout<LaunchAppPresenter>> supertypeInjector,
      Provider<LaunchAppPresenter> presenterProvider,
      Provider<ToolbarOwner> toolbarOwnerProvider,
      Provider<PublisherAdRequest> publisherAdRequestProvider) {
    return new LaunchAppView_MembersInjector(supertypeInjector, presenterProvider, toolbarOwnerProvider, publisherAdRequestProvider);
  }
}
