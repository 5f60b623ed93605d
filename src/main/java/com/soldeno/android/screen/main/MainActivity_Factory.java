/*
 * Builds a MainActivity with its no-argument constructor and then runs the stored members injector
 * on it, so get returns an instance whose injected fields are already set.
 */
package com.soldeno.android.screen.main;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MainActivity_Factory implements Factory<MainActivity>{
  private final MembersInjector<MainActivity> membersInjector;

  public MainActivity_Factory(MembersInjector<MainActivity> membersInjector) {
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MainActivity get() {
    MainActivity instance = new MainActivity();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainActivity> create(MembersInjector<MainActivity> membersInjector) {
    return new MainActivity_Factory(membersInjector);
  }
}
