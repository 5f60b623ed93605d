/*
 * Runs the splash screen. On load it hides the toolbar, starts fading in the title over half the
 * splash time and schedules home() after the full time. home() then reads the EULA flag from
 * SharedPreferences. It replaces the current screen with RokuScreen if the terms were accepted, or
 * with TermsScreen otherwise. If the view is gone when the delayed call fires, home() does
 * nothing.
 */
package com.soldeno.android.screen.splash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.soldeno.android.screen.roku.RokuScreen;
import com.soldeno.android.screen.terms.TermsScreen;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.toolbar.ToolbarConfig;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.soldeno.android.util.flow.Utils;

import javax.inject.Inject;

import timber.log.Timber;

class SplashPresenter extends BaseViewPresenter<SplashView> {

    @Inject SharedPreferences prefs;

    /**
     * 3 * 1000 = 3000 ms, the delay passed to postDelayed; the title fade uses half of it.
     */
    private static final long SPLASH_DISPLAY_LENGTH = 3 * 1000;
    private final ToolbarOwner toolbarOwner;

    @Inject
    SplashPresenter(ToolbarOwner toolbarOwner) {
        this.toolbarOwner = toolbarOwner;
    }

    public void home() {
        if (hasView()) {
            // A missing key counts as not accepted, so a first run goes to the terms screen.
            boolean termsAccepted = prefs.getBoolean(SoldenoConstants.EULA_KEY, false);
            if(termsAccepted) {
                Timber.i("Navigating to Home screen");
                Utils.replaceTop(getContext(), new RokuScreen());
            } else {
                Timber.i("Navigating to Terms screen");
                Utils.replaceTop(getContext(), new TermsScreen(1));
            }
        }
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);
        SplashView view = getView();
        if(view != null) {
            hideToolbar();
        }
        // The Handler is bound to the calling thread's looper, so run() fires on that thread after
        // the delay.
        new Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                home();
            }
        }, SPLASH_DISPLAY_LENGTH);

        if (view != null) {
            // 3000 * 0.5 = 1500.0, cast to 1500 ms, so the title is fully visible halfway through
            // the splash.
            view.fadeInTitle((long) (SPLASH_DISPLAY_LENGTH * 0.5));
        }
    }

    private void hideToolbar() {
        ToolbarConfig config = new ToolbarConfig.Builder()
                .visible(false)
                .build();

        toolbarOwner.setConfig(config);
    }
}
