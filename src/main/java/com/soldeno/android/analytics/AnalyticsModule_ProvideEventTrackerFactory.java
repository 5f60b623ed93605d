/*
 * Supplies the app's EventTracker through Dagger: each get() takes a MixpanelAPI from its
 * provider, passes it to AnalyticsModule.provideEventTracker, and rejects a null result with a
 * NullPointerException.
 */
package com.soldeno.android.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideEventTrackerFactory implements Factory<EventTracker> {
  private final AnalyticsModule module;

  private final Provider<MixpanelAPI> mixpanelProvider;

  public AnalyticsModule_ProvideEventTrackerFactory(
      AnalyticsModule module, Provider<MixpanelAPI> mixpanelProvider) {
    assert module != null;
    this.module = module;
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public EventTracker get() {
    // The MixpanelAPI is fetched from the provider on every call, so that provider's scope decides
    // whether the same client is reused.
    EventTracker provided = module.provideEventTracker(mixpanelProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventTracker> create(
      AnalyticsModule module, Provider<MixpanelAPI> mixpanelProvider) {
    return new AnalyticsModule_ProvideEventTrackerFactory(module, mixpanelProvider);
  }
}
