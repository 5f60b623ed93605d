/*
 * Flow path for the device-selection screen, tied to its layout by @Layout. createComponent builds
 * a per-screen Dagger component on top of the ActivityComponent, and that component injects both
 * SelectDeviceView and SelectDevicePresenter.
 */
package com.soldeno.android.screen.select_device;

import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;

import flow.path.Path;

@Layout(R.layout.view_select_device)
public class SelectDeviceScreen extends Path implements ScreenComponentFactory<ActivityComponent> {

    @Override
    public Object createComponent(ActivityComponent parent) {
        return DaggerSelectDeviceScreen_Component.builder()
                .activityComponent(parent)
                .module(new Module())
                .build();
    }

    @dagger.Module
    class Module {

    }

    @dagger.Component(
            dependencies = ActivityComponent.class,
            modules = SelectDeviceScreen.Module.class
    )
    public interface Component extends MobileApplicationComponent {
        /**
         * SelectDeviceView casts its context's Dagger component to this interface so it can call
         * this method.
         */
        void inject(SelectDeviceView view);
        void inject(SelectDevicePresenter presenter);
    }
}
