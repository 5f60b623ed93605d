/*
 * Produces the WearDataProducer by resolving the Bus provider and handing the bus to the module's
 * provideWearDataProducer. Nothing is cached here; the component wraps this factory in
 * ScopedProvider.
 */
package com.soldeno.android.wear;

import com.soldeno.android.wear.service.WearDataProducer;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WearApplicationModule_ProvideWearDataProducerFactory
    implements Factory<WearDataProducer> {
  private final WearApplicationModule module;

  private final Provider<Bus> busProvider;

  public WearApplicationModule_ProvideWearDataProducerFactory(
      WearApplicationModule module, Provider<Bus> busProvider) {
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public WearDataProducer get() {
    WearDataProducer provided = module.provideWearDataProducer(busProvider.get());
    // A null from the module becomes an immediate NullPointerException rather than a null handed
    // to callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WearDataProducer> create(
      WearApplicationModule module, Provider<Bus> busProvider) {
    return new WearApplicationModule_ProvideWearDataProducerFactory(module, busProvider);
  }
}
