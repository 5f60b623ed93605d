package com.soldeno.android.app;

import com.soldeno.android.shared.util.dagger.ActivityScope;
import com.soldeno.android.toolbar.ToolbarOwner;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity's own owner, so what the screens set reaches the toolbar of the activity that
     * shows them.
     */
    @Provides
    @ActivityScope
    ToolbarOwner provideToolbarOwner() {
        return activity.toolbarOwner;
    }
}
