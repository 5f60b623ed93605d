/*
 * Drives the device-selection screen. When its view loads, it sets up the toolbar and asks the
 * RokuManager for a search, then feeds the found devices to the view. It then starts one
 * device-data lookup per device and routes each answer to the matching row by location. An empty
 * or failed search replaces the screen with an error screen. A tapped row calls setSelectedDevice,
 * which records the choice in the preferences repository and the RokuManager and then moves on to
 * the Roku screen.
 */
package com.soldeno.android.screen.select_device;

import android.os.Bundle;

import com.github.ayvazj.soldeno.RokuDeviceData;
import com.github.ayvazj.soldeno.RokuSearchResult;
import com.soldeno.android.R;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.screen.error.ErrorScreen;
import com.soldeno.android.screen.roku.RokuScreen;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.repository.JsonSharedPreferencesRepository;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.toolbar.ToolbarConfig;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.soldeno.android.util.flow.Utils;

import flow.Flow;

import java.util.Collection;

import javax.inject.Inject;

import rx.Subscriber;

class SelectDevicePresenter extends BaseViewPresenter<SelectDeviceView> {

    @Inject
    RokuManager roku;

    @Inject
    JsonSharedPreferencesRepository jsonPrefRepo;

    private ToolbarOwner toolbarOwner;

    @Inject
    SelectDevicePresenter(ToolbarOwner toolbarOwner) {
        this.toolbarOwner = toolbarOwner;
    }

    @Override
    protected void onLoad(Bundle savedInstanceState) {
        super.onLoad(savedInstanceState);

        // The view is captured once here, and onNext below reuses it instead of fetching it again.
        final SelectDeviceView view = getView();
        if (view != null) {
            configureActionBar();

            roku.getRokuSearchResult(true)
                    .subscribe(new Subscriber<Collection<RokuSearchResult>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed search is told as one that found nothing.
                            if (hasView()) {
                                // Flow.get(getView()) looks up the navigator from the view, which
                                // is why hasView() is checked first.
                                Flow.get(getView()).set(new ErrorScreen(getString(R.string.no_devices_found), getString
                                        (R.string.no_devices_found_message)));
                            }
                        }

                        @Override
                        public void onNext(final Collection<RokuSearchResult> deviceList) {
                            if (hasView()) {
                                // A null collection and an empty one both lead to the error
                                // screen; a list of, say, three results gives three rows and three
                                // device-data lookups.
                                if (deviceList != null && deviceList.size() > 0) {
                                    // Rows are added before any lookup starts, so every later
                                    // updateDeviceData call has a row whose location it can match.
                                    view.setSearchResults(deviceList);
                                    for (final RokuSearchResult rokuSearchResult : deviceList) {
                                        roku.getRokuDeviceData(rokuSearchResult)
                                                .subscribe(new Subscriber<RokuDeviceData>() {
                                                    @Override
                                                    public void onCompleted() {

                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {

                                                    }

                                                    @Override
                                                    public void onNext(RokuDeviceData rokuDeviceData) {
                                                        // The answer is matched to its row by the search
                                                        // result's location string, the same key
                                                        // SelectDeviceView.updateDeviceData compares.
                                                        view.updateDeviceData(rokuSearchResult.location, rokuDeviceData);
                                                    }
                                                });
                                    }
                                } else {
                                    Flow.get(getView()).set(new ErrorScreen(getString(R.string.no_devices_found), getString
                                            (R.string.no_devices_found_message)));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Reads the title through getView(), so it must only run once the view is known to be
     * non-null, as in onLoad.
     */
    private void configureActionBar() {
        ToolbarConfig config = new ToolbarConfig.Builder()
                .title(getView().getContext().getString(R.string.app_name))
                .enableHomeAsUp(true)
                .enableMenu(false)
                .build();
        toolbarOwner.setConfig(config);
    }

    public void setSelectedDevice(SelectableDevice device) {
        // A device without a search result is neither stored nor handed to the RokuManager, yet
        // the navigation below still happens.
        if (device.getRokuSearchResult() != null) {
            jsonPrefRepo.putObject(SoldenoConstants.PREF_ROKU_SELECTED, device.getRokuSearchResult());
            roku.setRokuSearchResult(device.getRokuSearchResult());
            // Device data is passed as is, which is null when the row was tapped before its lookup
            // answered.
            roku.setRokuDeviceData(device.getRokuDeviceData());
        }
        if (hasView()) {
            Utils.replaceTop(getContext(), new RokuScreen());
        }
    }
}
