/*
 * Creates a new MixpanelEventTracker on each get() call, passing it a MixpanelAPI taken from the
 * provider. Because it calls the constructor directly rather than a module method, it has no null
 * check on the result.
 */
package com.soldeno.android.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MixpanelEventTracker_Factory implements Factory<MixpanelEventTracker> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  public MixpanelEventTracker_Factory(Provider<MixpanelAPI> mixpanelProvider) {
    assert mixpanelProvider != null;
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public MixpanelEventTracker get() {
    return new MixpanelEventTracker(mixpanelProvider.get());
  }

  public static Factory<MixpanelEventTracker> create(Provider<MixpanelAPI> mixpanelProvider) {
    return new MixpanelEventTracker_Factory(mixpanelProvider);
  }
}
