/*
 * Creates a WearSoldenoApplication with its no-argument constructor, then applies the supplied
 * members injector before returning it. Each get() yields a new instance.
 */
package com.soldeno.android.wear;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class WearSoldenoApplication_Factory implements Factory<WearSoldenoApplication> {
  private final MembersInjector<WearSoldenoApplication> membersInjector;

  public WearSoldenoApplication_Factory(
      MembersInjector<WearSoldenoApplication> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public WearSoldenoApplication get() {
    WearSoldenoApplication instance = new WearSoldenoApplication();
    // Members are injected after construction, so injected fields are already set when the
    // instance is returned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WearSoldenoApplication> create(
      MembersInjector<WearSoldenoApplication> membersInjector) {
    return new WearSoldenoApplication_Factory(membersInjector);
  }
}
