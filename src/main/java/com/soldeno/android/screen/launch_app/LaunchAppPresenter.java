/*
 * Drives the app-launch screen. On load it sets up the toolbar and reads the selected device from
 * JSON preferences. With no device saved it routes to device selection; otherwise it asks
 * RokuManager for the device's apps and either passes them to the view or replaces the screen with
 * an error. launchApp connects to the same device and starts the chosen app, moving to RokuScreen
 * on success or telling the view to show its list again on failure. launchApp reads the
 * selectedRoku value that onLoad set, so onLoad has to run first.
 */
package com.soldeno.android.screen.launch_app;

import android.os.Bundle;

import com.android.volley.Request;
import com.android.volley.Response;
import com.github.ayvazj.soldeno.RokuAppInfo;
import com.github.ayvazj.soldeno.RokuExControlClient;
import com.github.ayvazj.soldeno.RokuSearchResult;
import com.soldeno.android.R;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.screen.error.ErrorScreen;
import com.soldeno.android.screen.roku.RokuScreen;
import com.soldeno.android.screen.select_device.SelectDeviceScreen;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.toolbar.ToolbarConfig;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.soldeno.android.util.flow.Utils;

import flow.Flow;

import java.io.IOException;
import java.util.Collection;

import javax.inject.Inject;

import rx.Subscriber;

class LaunchAppPresenter extends BaseViewPresenter<LaunchAppView> {
    @Inject RokuManager roku;
    @Inject JsonSharedPreferencesRepository jsonPrefRepo;

    /**
     * Written only in onLoad and read by launchApp when it connects.
     */
    private RokuSearchResult selectedRoku;
    private ToolbarOwner toolbarOwner;

    @Inject
    LaunchAppPresenter(ToolbarOwner toolbarOwner) {
        this.toolbarOwner = toolbarOwner;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        final LaunchAppView view = getView();
        // With no view attached, neither the toolbar nor the app list is set up.
        if (view != null) {
            configureActionBar();

            // The saved device is read back as a RokuSearchResult; null means no device has been
            // chosen yet.
            selectedRoku = jsonPrefRepo.getObject(SoldenoConstants.PREF_ROKU_SELECTED, RokuSearchResult.class);
            if (selectedRoku == null) {
                // With no device there is nothing to list, so the user is sent to
                // SelectDeviceScreen in place of this screen.
                Utils.replaceTop(getContext(), new SelectDeviceScreen());
            } else {
                // The results may arrive after the view has gone, so each callback checks hasView
                // before touching it.
                roku.getRokuAppInfo(selectedRoku).subscribe(new Subscriber<Collection<RokuAppInfo>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hasView()) {
                            // A failed request and an empty result end on the same ErrorScreen,
                            // with the no-devices title and message.
                            Flow.get(getView()).set(new ErrorScreen(getString(R.string.no_devices_found), getString(R.string.no_devices_found_message)));
                        }
                    }

                    @Override
                    public void onNext(Collection<RokuAppInfo> appInfos) {
                        if (hasView()) {
                            // Update list of apps
                            if (appInfos != null && appInfos.size() > 0) {
                                // A null or empty collection falls to the error branch, so
                                // setAppList gets at least one entry, though its APPL filter may
                                // still keep none.
                                view.setAppList(appInfos);
                            } else {
                                Flow.get(getView()).set(new ErrorScreen(getString(R.string.no_devices_found), getString(R.string.no_devices_found_message)));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * The toolbar shows the app name, with home-as-up enabled and no menu. getView must not be
     * null here, which onLoad checks before calling.
     */
    private void configureActionBar() {
        final ToolbarConfig config = new ToolbarConfig.Builder()
                .title(getView().getContext().getString(R.string.app_name))
                .enableHomeAsUp(true)
                .enableMenu(false)
                .build();
        toolbarOwner.setConfig(config);
    }

    public void launchApp(final RokuAppInfo appInfo) {
        final LaunchAppView view = getView();
        // Does nothing when no view is attached or appInfo is null. Each call connects a new
        // client.
        if (view != null && appInfo != null) {
            RokuExControlClient rcc = RokuExControlClient.connect(getView().getContext(), selectedRoku);
            // The app is launched by its id. Both failure callbacks pass the exception's message
            // to launchFailed, which shows the list again.
            rcc.launchApp(appInfo.id, new RokuExControlClient.LaunchAppCallback() {
                @Override
                public void onError(Request request, IOException e) {
                    view.launchFailed(e.getMessage());
                }

                @Override
                public void onFailure(Response response, Throwable throwable) {
                    view.launchFailed(throwable.getMessage());
                }

                @Override
                public void onSuccess() {
                    // Only the success path checks for a view before it navigates; RokuScreen then
                    // replaces this screen.
                    if (hasView()) {
                        Utils.replaceTop(getContext(), new RokuScreen());
                    }
                }
            });
        }
    }
}
