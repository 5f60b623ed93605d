/*
 * Activity-scoped component built on the application component plus ActivityModule. It re-exposes
 * every application accessor by extending that interface and adds MainActivity injection.
 */
package com.soldeno.android.wear.app;

import com.soldeno.android.shared.util.dagger.ActivityScope;
import com.soldeno.android.wear.WearApplicationComponent;
import com.soldeno.android.wear.screen.main.MainActivity;

import dagger.Component;

@ActivityScope @Component(dependencies = WearApplicationComponent.class,
    modules = ActivityModule.class) public interface ActivityComponent extends
    WearApplicationComponent {

  void inject(MainActivity activity);
}
