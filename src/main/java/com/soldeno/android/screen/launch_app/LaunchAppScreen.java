/*
 * A Flow path for the launch-app screen, inflated from view_launch_app, that also builds its own
 * Dagger component. createComponent combines the parent ActivityComponent with the empty Module.
 * The resulting component injects both the presenter and the view, and the view finds it through
 * DaggerService.
 */
package com.soldeno.android.screen.launch_app;

import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;

import flow.path.Path;

@Layout(R.layout.view_launch_app)
public class LaunchAppScreen extends Path implements ScreenComponentFactory<ActivityComponent> {

    @Override
    public Object createComponent(ActivityComponent parentComponent) {
        return DaggerLaunchAppScreen_Component.builder()
                .activityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    /**
     * Because the component depends on ActivityComponent, the bindings that ActivityComponent
     * exposes are available to both inject methods below.
     */
    @dagger.Component(
            dependencies = {
                    ActivityComponent.class
            },
            modules = {
                    Module.class
            }
    )
    public interface Component extends MobileApplicationComponent {
        void inject(LaunchAppPresenter presenter);

        void inject(LaunchAppView view);
    }

    @dagger.Module
    class Module {

    }
}
