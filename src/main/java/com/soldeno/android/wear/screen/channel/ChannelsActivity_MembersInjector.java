/*
 * Fills ChannelsActivity's mWearDataProducer field. injectMembers runs the Activity supertype
 * injector first and then assigns the object from the provider; a null target throws
 * NullPointerException before anything is touched. create is a static factory wrapping the
 * constructor.
 */
package com.soldeno.android.wear.screen.channel;

import android.app.Activity;

import com.soldeno.android.wear.service.WearDataProducer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChannelsActivity_MembersInjector implements MembersInjector<ChannelsActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<WearDataProducer> mWearDataProducerProvider;

  public ChannelsActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector,
      Provider<WearDataProducer> mWearDataProducerProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mWearDataProducerProvider != null;
    this.mWearDataProducerProvider = mWearDataProducerProvider;
  }

  @Override
  public void injectMembers(ChannelsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype injector runs first, so fields declared higher in the hierarchy are set before
    // this class's own field.
    supertypeInjector.injectMembers(instance);
    instance.mWearDataProducer = mWearDataProducerProvider.get();
  }

  public static MembersInjector<ChannelsActivity> create(
      MembersInjector<Activity> supertypeInjector,
      Provider<WearDataProducer> mWearDataProducerProvider) {
    return new ChannelsActivity_MembersInjector(supertypeInjector, mWearDataProducerProvider);
  }
}
