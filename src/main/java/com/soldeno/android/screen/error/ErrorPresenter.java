/*
 * Drives the error screen. On load, with a view attached, it sets the shared toolbar to the app
 * name with an up arrow and no menu, then passes the injected title and subtitle to the view. The
 * help action opens a web page through an ACTION_VIEW intent started from the view's context.
 */
package com.soldeno.android.screen.error;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.soldeno.android.R;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.toolbar.ToolbarConfig;
import com.soldeno.android.toolbar.ToolbarOwner;

import javax.inject.Inject;
import javax.inject.Named;

class ErrorPresenter extends BaseViewPresenter<ErrorView> {

    @Inject
    JsonSharedPreferencesRepository jsonPrefRepo;

    private ToolbarOwner toolbarOwner;

    /**
     * Injected after the constructor runs, so these fields are still unset inside it; the factory
     * fills them before it hands the presenter out.
     */
    @Inject
    @Named("title")
    String title;

    @Inject
    @Named("subtitle")
    String subtitle;

    @Inject
    ErrorPresenter(ToolbarOwner toolbarOwner) {
        this.toolbarOwner = toolbarOwner;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        ErrorView view = getView();
        // Everything done on load needs the view, both for the toolbar's app name and for the two
        // setters, so all of it is skipped without one.
        if (view != null) {
            configureActionBar();

            view.setTitle(title);
            view.setSubTitle(subtitle);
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
}
