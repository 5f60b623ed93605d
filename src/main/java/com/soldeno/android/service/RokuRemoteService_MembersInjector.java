/*
 * Sets the jsonPrefRepo field of a RokuRemoteService. The component builds it with a no-op
 * IntentService injector, so in practice injectMembers only assigns that field, taking a fresh
 * value from the provider on each call. It writes the field directly, which is why jsonPrefRepo
 * must be package-visible and non-final.
 */
package com.soldeno.android.service;

import android.app.IntentService;

import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RokuRemoteService_MembersInjector implements MembersInjector<RokuRemoteService> {
  private final MembersInjector<IntentService> supertypeInjector;
  private final Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider;

  public RokuRemoteService_MembersInjector(MembersInjector<IntentService> supertypeInjector, Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert jsonPrefRepoProvider != null;
    this.jsonPrefRepoProvider = jsonPrefRepoProvider;
  }

  @Override
  public void injectMembers(RokuRemoteService instance) {  
    // Checked before the supertype injector runs, so a null instance leaves nothing partly
    // injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are injected before the subclass field, matching the order the
    // MobileListenerService injector uses.
    supertypeInjector.injectMembers(instance);
    instance.jsonPrefRepo = jsonPrefRepoProvider.get();
  }

  public static MembersInjector<RokuRemoteService> create(MembersInjector<IntentService> supertypeInjector, Provider<JsonSharedPreferencesRepository> jsonPrefRepoProvider) {  
      return new RokuRemoteService_MembersInjector(supertypeInjector, jsonPrefRepoProvider);
  }
}
