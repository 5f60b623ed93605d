/*
 * Drives the about screen. When the view loads, it sets the shared toolbar to show the app name
 * with an up arrow and no menu. It also turns the view's item taps into actions: help opens a web
 * page through an ACTION_VIEW intent started from the view's context. Terms, privacy and legal
 * each set a TermsScreen on the view's Flow, and the three differ only in the integer page type
 * they pass.
 */
package com.soldeno.android.screen.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.soldeno.android.R;
import com.soldeno.android.screen.terms.TermsScreen;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.toolbar.ToolbarConfig;
import com.soldeno.android.toolbar.ToolbarOwner;

import flow.Flow;

import javax.inject.Inject;

class AboutPresenter extends BaseViewPresenter<AboutView> {

    @Inject
    JsonSharedPreferencesRepository jsonPrefRepo;

    private ToolbarOwner toolbarOwner;

    @Inject
    AboutPresenter(ToolbarOwner toolbarOwner) {
        this.toolbarOwner = toolbarOwner;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        AboutView view = getView();
        // Toolbar setup reads the app name through the view's context, so it is skipped when no
        // view is attached.
        if (view != null) {
            configureActionBar();
        }
    }

    // ACTION BAR

    private void configureActionBar() {
        ToolbarConfig config = new ToolbarConfig.Builder()
                .title(getView().getContext().getString(R.string.app_name))
                .enableHomeAsUp(true)
                .enableMenu(false)
                .build();
        toolbarOwner.setConfig(config);
    }

    // USER ACTION

    public void showHelp() {
        String url = "http://remote-app.example/help/android";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        getView().getContext().startActivity(i);
    }

    // TermsScreen page types: 1 = terms, 2 = privacy, 3 = legal

    public void showTerms() {
        if (hasView()) {
            Flow.get(getView()).set(new TermsScreen(1));
        }
    }

    public void showPrivacy() {
        if (hasView()) {
            Flow.get(getView()).set(new TermsScreen(2));
        }
    }

    public void showLegal() {
        if (hasView()) {
            Flow.get(getView()).set(new TermsScreen(3));
        }
    }
}
