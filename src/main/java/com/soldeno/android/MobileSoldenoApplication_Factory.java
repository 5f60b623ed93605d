/*
 * Creates a new MobileSoldenoApplication on each get and runs the members injector on it before
 * returning it.
 */
package com.soldeno.android;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class MobileSoldenoApplication_Factory
    implements Factory<MobileSoldenoApplication> {
  private final MembersInjector<MobileSoldenoApplication> membersInjector;

  public MobileSoldenoApplication_Factory(
      MembersInjector<MobileSoldenoApplication> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public MobileSoldenoApplication get() {
    MobileSoldenoApplication instance = new MobileSoldenoApplication();
    // Injection happens before the return, so callers never receive an instance whose injected
    // members are still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MobileSoldenoApplication> create(
      MembersInjector<MobileSoldenoApplication> membersInjector) {
    return new MobileSoldenoApplication_Factory(membersInjector);
  }
}
