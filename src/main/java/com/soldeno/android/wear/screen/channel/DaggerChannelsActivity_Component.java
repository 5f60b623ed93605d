/*
 * Injects ChannelsActivity and every ChannelFragment page from the parent
 * WearApplicationComponent. initialize() makes one forwarding provider and shares it between both
 * injectors, so the activity and each page get whatever the parent returns at that moment.
 */
package com.soldeno.android.wear.screen.channel;

import android.app.Activity;
import android.app.Fragment;

import com.soldeno.android.wear.WearApplicationComponent;
import com.soldeno.android.wear.service.WearDataProducer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Component for ChannelsActivity and its pages. The producer is forwarded from the
 * WearApplicationComponent given to the Builder, which holds the one instance.
 */
public final class DaggerChannelsActivity_Component implements ChannelsActivity.Component {
  private Provider<WearDataProducer> wearDataProducerProvider;

  private MembersInjector<ChannelsActivity> channelsActivityMembersInjector;

  private MembersInjector<ChannelFragment> channelFragmentMembersInjector;

  private DaggerChannelsActivity_Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This provider asks the parent on each get() and throws instead of injecting null.
    this.wearDataProducerProvider = new Factory<WearDataProducer>() {
      private final WearApplicationComponent wearApplicationComponent = builder.wearApplicationComponent;

      @Override
      public WearDataProducer get() {
        WearDataProducer provided = wearApplicationComponent.wearDataProducer();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };

    // Activity contributes no injected members, so only the producer field is set.
    this.channelsActivityMembersInjector = ChannelsActivity_MembersInjector.create(MembersInjectors.<Activity>noOp(), wearDataProducerProvider);

    // The pages use the same provider as the activity, so each page and the activity see the
    // parent's producer.
    this.channelFragmentMembersInjector = ChannelFragment_MembersInjector.create(MembersInjectors.<Fragment>noOp(), wearDataProducerProvider);
  }

  @Override
  public void inject(ChannelsActivity activity) {
    channelsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChannelFragment fragment) {
    channelFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WearApplicationComponent wearApplicationComponent;

    private Builder() {
    }

    /**
     * A builder without a parent component fails here with IllegalStateException; a null parent is
     * already refused by the setter.
     */
    public ChannelsActivity.Component build() {
      if (wearApplicationComponent == null) {
        throw new IllegalStateException("wearApplicationComponent must be set");
      }
      return new DaggerChannelsActivity_Component(this);
    }

    public Builder wearApplicationComponent(WearApplicationComponent wearApplicationComponent) {
      if (wearApplicationComponent == null) {
        throw new NullPointerException("wearApplicationComponent");
      }
      this.wearApplicationComponent = wearApplicationComponent;
      return this;
    }
  }
}
