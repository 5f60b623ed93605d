/*
 * Defines the about screen as a Flow path bound to the view_about layout, together with the scoped
 * component that injects its view and presenter. createComponent builds that component on the
 * parent ActivityComponent passed in, whose bindings it inherits, and adds an empty module of its
 * own.
 */
package com.soldeno.android.screen.about;

import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;

import flow.path.Path;

@Layout(R.layout.view_about)
public class AboutScreen extends Path implements ScreenComponentFactory<ActivityComponent> {

    @Override
    public Object createComponent(ActivityComponent parentComponent) {
        return DaggerAboutScreen_Component.builder()
                .activityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    @dagger.Module class Module {
    }

    @dagger.Component(
            dependencies = ActivityComponent.class,
            modules = Module.class
    )
    public interface Component extends ActivityComponent {

        void inject(AboutPresenter presenter);

        void inject(AboutView view);
    }
}
