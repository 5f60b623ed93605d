/*
 * Sets MainActivity's bus field, which onResume and onPause use to register and unregister the
 * activity, after first running the supplied Activity supertype injector.
 */
package com.soldeno.android.wear.screen.main;

import android.app.Activity;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<Activity> supertypeInjector;
  private final Provider<Bus> busProvider;

  public MainActivity_MembersInjector(
      MembersInjector<Activity> supertypeInjector, Provider<Bus> busProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails fast with NullPointerException, before either injector touches anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again; whether every activity gets the same Bus depends on its
    // binding.
    instance.bus = busProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<Activity> supertypeInjector, Provider<Bus> busProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, busProvider);
  }
}
