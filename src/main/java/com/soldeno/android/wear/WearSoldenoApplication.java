/*
 * Application subclass for the wear app. It lazily builds its component on the first
 * getComponent() call. In onCreate it injects itself and registers the component as a service in
 * the root Mortar scope.
 */
package com.soldeno.android.wear;

import android.app.Activity;

import com.soldeno.android.shared.SoldenoApplication;
import com.soldeno.android.shared.android.AndroidModule;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.shared.util.gson.GsonModule;

import javax.inject.Inject;

import mortar.MortarScope;

public class WearSoldenoApplication extends SoldenoApplication {
  private WearApplicationComponent component;
  public Activity activity;

  @Inject public WearSoldenoApplication() {
  }

  @Override public void onCreate() {
    super.onCreate();
    // This call must stay before the scope is built, because the next statement reads the
    // component field directly and it would be null otherwise.
    getComponent().inject(this);

    /*build MortarScope */
    mortarScope = MortarScope.buildRootScope().withService(DaggerService.SERVICE_NAME, component)
        .build("Root");
  }

  /**
   * The first call creates and caches the component, and later calls return that same instance.
   */
  public WearApplicationComponent getComponent() {
    if (component == null) {
      component = DaggerWearApplicationComponent.builder()
              .wearApplicationModule(new WearApplicationModule(this))
              .androidModule(new AndroidModule())
              .gsonModule(new GsonModule())
              .build();
    }

    return component;
  }
}
