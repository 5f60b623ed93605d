/*
 * Adapts providesAdRequest to Dagger's Factory and adds a null check.
 */
package com.soldeno.android;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;

import dagger.internal.Factory;

/**
 * Each get() builds a new ad request; the component wraps it in ScopedProvider.
 */
public final class MobileApplicationModule_ProvidesAdRequestFactory implements Factory<PublisherAdRequest> {
  private final MobileApplicationModule module;

  public MobileApplicationModule_ProvidesAdRequestFactory(MobileApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PublisherAdRequest get() {
    // Each call runs the request builder afresh, so two unscoped calls would yield two distinct
    // requests with the same empty configuration.
    PublisherAdRequest provided = module.providesAdRequest();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PublisherAdRequest> create(MobileApplicationModule module) {
    return new MobileApplicationModule_ProvidesAdRequestFactory(module);
  }
}
