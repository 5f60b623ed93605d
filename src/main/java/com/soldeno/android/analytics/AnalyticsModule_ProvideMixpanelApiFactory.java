/*
 * Builds the MixpanelAPI client for injection. It passes the current Application and Environment,
 * each taken from its own provider, to AnalyticsModule.provideMixpanelApi and rejects a null
 * result. The static create method and the constructor take the same three dependencies, and this
 * class keeps no instance between calls.
 */
package com.soldeno.android.analytics;

import android.app.Application;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.soldeno.android.environment.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMixpanelApiFactory
    implements Factory<MixpanelAPI> {
  private final AnalyticsModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Environment> environmentProvider;

  public AnalyticsModule_ProvideMixpanelApiFactory(
      AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<Environment> environmentProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is
    // stored, and get() then fails with a NullPointerException.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert environmentProvider != null;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public MixpanelAPI get() {
    // Both providers are queried on each call, application first, because Java evaluates arguments
    // left to right.
    MixpanelAPI provided =
        module.provideMixpanelApi(applicationProvider.get(), environmentProvider.get());
    if (provided == null) {
      throw new NullPointerException(
          "Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MixpanelAPI> create(
      AnalyticsModule module,
      Provider<Application> applicationProvider,
      Provider<Environment> environmentProvider) {
    return new AnalyticsModule_ProvideMixpanelApiFactory(
        module, applicationProvider, environmentProvider);
  }
}
