/*
 * Fills the rokuManager field of a MobileListenerService. injectMembers first runs the injector
 * given for WearableListenerService, then assigns the provider's value. It calls the provider once
 * per injection. create simply wraps the constructor.
 */
package com.soldeno.android.service;

import com.google.android.gms.wearable.WearableListenerService;
import com.soldeno.android.model.RokuManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MobileListenerService_MembersInjector implements MembersInjector<MobileListenerService> {
  private final MembersInjector<WearableListenerService> supertypeInjector;
  private final Provider<RokuManager> rokuManagerProvider;

  public MobileListenerService_MembersInjector(MembersInjector<WearableListenerService> supertypeInjector, Provider<RokuManager> rokuManagerProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rokuManagerProvider != null;
    this.rokuManagerProvider = rokuManagerProvider;
  }

  @Override
  public void injectMembers(MobileListenerService instance) {  
    // Checked before any injector runs, so a null instance leaves nothing partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are set first, so the field set here may depend on them already being
    // present.
    supertypeInjector.injectMembers(instance);
    instance.rokuManager = rokuManagerProvider.get();
  }

  public static MembersInjector<MobileListenerService> create(MembersInjector<WearableListenerService> supertypeInjector, Provider<RokuManager> rokuManagerProvider) {  
      return new MobileListenerService_MembersInjector(supertypeInjector, rokuManagerProvider);
  }
}
