/*
 * Flow key for the error screen that also builds the Dagger component its view and presenter are
 * injected from. MainActivity calls createComponent with the activity's component when the screen
 * is shown. The inner Module is not static, so each instance reads the enclosing screen's title
 * and subtitle. It hands them out under the names "title" and "subtitle".
 */
package com.soldeno.android.screen.error;

import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;

import dagger.Provides;

import flow.path.Path;

import javax.inject.Named;

/**
 * Flow path for the error screen. It carries the title and subtitle the screen shows.
 */
@Layout(R.layout.view_error)
public class ErrorScreen extends Path implements ScreenComponentFactory<ActivityComponent> {

    private final String title;
    private final String subtitle;

    /**
     * Neither value may be null: the factories for the two bindings throw NullPointerException
     * when the presenter or view is injected.
     */
    public ErrorScreen(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public Object createComponent(ActivityComponent parentComponent) {
        // Each call builds a new component and Module, so nothing is carried over from an earlier
        // showing of the screen.
        return DaggerErrorScreen_Component.builder()
                .activityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    /**
     * Gives this screen's title and subtitle to the presenter.
     */
    @dagger.Module
    class Module {

        /**
         * Unscoped, so each request reads the field again; the value never changes because the
         * field is final.
         */
        @Provides
        @Named("title")
        String provideTitle() {
            return title;
        }

        @Provides
        @Named("subtitle")
        String provideSubTitle() {
            return subtitle;
        }
    }

    /**
     * Extending ActivityComponent exposes the activity's bindings, such as the ToolbarOwner, to
     * this screen's injections.
     */
    @dagger.Component(dependencies = ActivityComponent.class, modules = Module.class)
    public interface Component extends ActivityComponent {
        void inject(ErrorView view);

        void inject(ErrorPresenter presenter);
    }
}
