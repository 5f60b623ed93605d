/*
 * Dagger component for an activity, built on top of the application component. It injects
 * BaseActivity and MainActivity, exposes a ToolbarOwner, and also offers everything
 * MobileApplicationComponent declares.
 */
package com.soldeno.android.app;

import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.shared.util.dagger.ActivityScope;
import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.Component;

@ActivityScope
@Component(
    dependencies = MobileApplicationComponent.class,
    modules = ActivityModule.class
)
public interface ActivityComponent extends MobileApplicationComponent {
    void inject(BaseActivity target);

    void inject(MainActivity target);

    ToolbarOwner toolbarOwner();
}
