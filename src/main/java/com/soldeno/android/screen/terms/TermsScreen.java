package com.soldeno.android.screen.terms;

import com.soldeno.android.R;
import com.soldeno.android.app.ActivityComponent;
import com.soldeno.android.shared.util.dagger.ActivityScope;
import com.soldeno.android.util.flow.Layout;
import com.soldeno.android.util.mortarscreen.ScreenComponentFactory;

import dagger.Provides;

import flow.path.Path;

/**
 * Flow path for one of the bundled documents: 1 = terms, 2 = privacy, 3 = legal.
 */
@Layout(R.layout.view_terms)
public class TermsScreen extends Path implements ScreenComponentFactory<ActivityComponent> {

    private final int docType;

    public TermsScreen(int docType) {
        this.docType = docType;
    }

    @Override
    public Object createComponent(ActivityComponent parentComponent) {
        // Each call builds a new component on top of the parent ActivityComponent.
        return DaggerTermsScreen_Component.builder()
                .activityComponent(parentComponent)
                .module(new Module())
                .build();
    }

    /**
     * Gives the document type to the view and presenter. It is scoped, so both share one value.
     */
    @dagger.Module
    class Module {

        @Provides
        @ActivityScope
        Integer provideDoctype() {
            return docType;
        }
    }

    @ActivityScope
    @dagger.Component(dependencies = ActivityComponent.class, modules = Module.class)
    public interface Component extends ActivityComponent {
        void inject(TermsView view);

        void inject(TermsPresenter presenter);
    }
}
