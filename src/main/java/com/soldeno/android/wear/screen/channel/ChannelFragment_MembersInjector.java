/*
 * Fills ChannelFragment's mWearDataProducer field. injectMembers first runs the injector given for
 * the Fragment supertype, then assigns a value taken from the provider; a null target throws
 * NullPointerException before either step. create is a static factory for the same constructor.
 */
package com.soldeno.android.wear.screen.channel;

import android.app.Fragment;

import com.soldeno.android.wear.service.WearDataProducer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelFragment_MembersInjector implements MembersInjector<ChannelFragment> {
  private final MembersInjector<Fragment> supertypeInjector;
  private final Provider<WearDataProducer> mWearDataProducerProvider;

  public ChannelFragment_MembersInjector(
      MembersInjector<Fragment> supertypeInjector,
      Provider<WearDataProducer> mWearDataProducerProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later, inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mWearDataProducerProvider != null;
    this.mWearDataProducerProvider = mWearDataProducerProvider;
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so whether fragments share one producer depends on the
    // provider's binding.
    instance.mWearDataProducer = mWearDataProducerProvider.get();
  }

  public static MembersInjector<ChannelFragment> create(
      MembersInjector<Fragment> supertypeInjector,
      Provider<WearDataProducer> mWearDataProducerProvider) {
    return new ChannelFragment_MembersInjector(supertypeInjector, mWearDataProducerProvider);
  }
}
