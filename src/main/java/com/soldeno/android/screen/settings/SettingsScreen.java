/*
 * Declares the settings screen as a Flow path tied to the view_settings layout. It builds its
 * Dagger component from the parent ActivityComponent plus an empty local Module. The component
 * exposes inject methods for the view and the presenter, and SettingsView's constructor looks this
 * component up and calls inject on itself.
 */
package com.soldeno.android.screen.settings;

import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;

import flow.path.Path;

@Layout(R.layout.view_settings)
public class SettingsScreen extends Path implements ScreenComponentFactory<ActivityComponent> {

    @Override
    public Object createComponent(ActivityComponent parentComponent) {
        return DaggerSettingsScreen_Component.builder()
                .activityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    @dagger.Module
    class Module {}

    @dagger.Component(dependencies = ActivityComponent.class, modules = Module.class)
    public interface Component extends MobileApplicationComponent {
        void inject(SettingsView settingsView);

        void inject(SettingsPresenter settingsPresenter);
    }
}
