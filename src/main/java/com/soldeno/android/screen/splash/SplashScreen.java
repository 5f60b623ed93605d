/*
 * Declares the splash screen as a Flow path that uses the view_splash layout. It builds its Dagger
 * component from the parent ActivityComponent and an empty Module. SplashView's constructor casts
 * the context's component to this Component type and calls inject on itself.
 */
package com.soldeno.android.screen.splash;

import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;

import flow.path.Path;

@Layout(R.layout.view_splash)
public class SplashScreen extends Path implements ScreenComponentFactory<ActivityComponent> {

    @Override
    public Object createComponent(ActivityComponent parentComponent) {
        return DaggerSplashScreen_Component.builder()
                .activityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    @dagger.Module
    class Module {}

    @dagger.Component(dependencies = ActivityComponent.class, modules = Module.class)
    public interface Component extends ActivityComponent {
        void inject(SplashView splashView);

        void inject(SplashPresenter splashPresenter);
    }
}
