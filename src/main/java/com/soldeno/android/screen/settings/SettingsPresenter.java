/*
 * Drives the settings screen. When it loads, it sets the toolbar to show the app name with an up
 * arrow and no menu. It then pushes the stored swipe direction into the view's checkbox. When the
 * user flips that checkbox, the view calls setNavigationBehavior, which saves the new direction
 * and starts RokuRemoteService. Each public or overridden method checks hasView() before touching
 * the view, so calls made while no view is attached change nothing.
 */
package com.soldeno.android.screen.settings;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.soldeno.android.R;
import com.soldeno.android.screen.roku.RokuScreen;
import com.soldeno.android.service.RokuRemoteService;
import com.soldeno.android.shared.Settings;
import com.soldeno.android.shared.roku.view.RokuNavigationBehavior;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.shared.util.logging.Logger;
import com.soldeno.android.toolbar.ToolbarConfig;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.soldeno.android.util.flow.Utils;

import javax.inject.Inject;

class SettingsPresenter extends BaseViewPresenter<SettingsView> {

    private static final Logger LOG = Logger.getLogger(SettingsPresenter.class);

    /**
     * Filled in by field injection after the constructor returns, so it is still null inside the
     * constructor and can only be used once the members injector has run.
     */
    @Inject
    SharedPreferences sharedPreferences;

    private final ToolbarOwner toolbarOwner;

    @Inject
    SettingsPresenter(ToolbarOwner toolbarOwner) {
        this.toolbarOwner = toolbarOwner;
    }

    public void home() {
        if (hasView()) {
            LOG.info("Navigating to Home screen");
            Utils.replaceTop(getContext(), new RokuScreen());
        }
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        if (hasView()) {
            configureActionBar();
            getView().setNavigationBehavior(Settings.getSwipeDirection(getView().getContext()));
        }
    }

    private void configureActionBar() {
        ToolbarConfig config = new ToolbarConfig.Builder()
                .title(getView().getContext().getString(R.string.app_name))
                .enableHomeAsUp(true)
                .enableMenu(false)
                .build();
        toolbarOwner.setConfig(config);
    }

    /**
     * This is also reached from onLoad: pushing the stored direction into the checkbox fires the
     * checkbox's change listener whenever the box changes state, and that listener ends up here.
     */
    public void setNavigationBehavior(RokuNavigationBehavior navigationBehavior) {
        if (hasView()) {
            Settings.setSwipeDirection(getContext(), navigationBehavior);
            getContext().startService(RokuRemoteService.newIntent(getContext(), sharedPreferences));
        }
    }
}
