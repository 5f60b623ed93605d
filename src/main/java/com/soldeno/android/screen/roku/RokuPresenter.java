/*
 * Drives the remote-control screen. On load it sets the toolbar, then reads the saved device from
 * JSON preferences and either fetches that device's data or runs discovery through RokuManager.
 * Fetched device data is stored on the manager. Connection or search failures replace the top
 * screen with SelectDeviceScreen while a view is attached. Key presses from the view become
 * intents started on RokuRemoteService.
 */
package com.soldeno.android.screen.roku;

import android.net.wifi.WifiManager;
import android.os.Bundle;

import com.github.ayvazj.soldeno.RokuDeviceData;
import com.github.ayvazj.soldeno.RokuKey;
import com.github.ayvazj.soldeno.RokuSearchResult;
import com.soldeno.android.MobileSoldenoApplication;
import com.soldeno.android.R;
import com.soldeno.android.model.RokuManager;
import com.soldeno.android.screen.select_device.SelectDeviceScreen;
import com.soldeno.android.service.RokuRemoteService;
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

import timber.log.Timber;

class RokuPresenter extends BaseViewPresenter<RokuView> {
	@Inject WifiManager wifiManager;
	@Inject MobileSoldenoApplication application;
	@Inject RokuManager roku;
	@Inject JsonSharedPreferencesRepository jsonPrefRepo;
  private ToolbarOwner toolbarOwner;
  /**
   * Device in use, loaded from preferences on load or taken from a discovery that finds exactly
   * one device.
   */
  private RokuSearchResult selectedRoku;

  @Inject RokuPresenter(ToolbarOwner toolbarOwner) {
    this.toolbarOwner = toolbarOwner;
  }

	@Override
	protected void onLoad(Bundle savedInstanceState) {
		super.onLoad(savedInstanceState);
		// Nothing runs without an attached view, since the toolbar title and navigation both need
		// its context.
		if (this.hasView()) {
      this.configureActionBar();

      selectedRoku = jsonPrefRepo.getObject(SoldenoConstants.PREF_ROKU_SELECTED, RokuSearchResult.class);

      if (selectedRoku != null) {
        getDeviceData(selectedRoku);
      } else {
        // With no saved device, discovery runs: exactly one result is picked and saved, two or
        // more open SelectDeviceScreen, and a null or empty result changes nothing. A failed search
        // opens SelectDeviceScreen too, whose own search tells the user.
        roku.getRokuSearchResult().subscribe(new Subscriber<Collection<RokuSearchResult>>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            if (hasView()) {
              Utils.replaceTop(getContext(), new SelectDeviceScreen());
            }
          }

          @Override
          public void onNext(Collection<RokuSearchResult> searchResults) {
            if (hasView()) {
              if (searchResults != null && searchResults.size() > 0) {
                if (1 == searchResults.size()) {
                  // The single result becomes the current device on the manager, its data is
                  // fetched, and it is saved so the next load takes the saved-device branch
                  // instead of searching.
                  selectedRoku = searchResults.iterator().next();
                  roku.setRokuSearchResult(selectedRoku);
                  getDeviceData(selectedRoku);
                  jsonPrefRepo.putObject(SoldenoConstants.PREF_ROKU_SELECTED, selectedRoku);
                } else {
                  // Uses Flow.set directly here, while the failure paths go through
                  // Utils.replaceTop.
                  Flow.get(getView()).set(new SelectDeviceScreen());
                }
              }
            }
          }
        });
      }
		}
	}

  /**
   * Subscribes to the manager's device-data stream. Each emitted item is stored on the manager. An
   * error logs the device location and returns to SelectDeviceScreen, but only if a view is still
   * attached.
   */
  private void getDeviceData(RokuSearchResult rokuSearchResult) {
    roku.getRokuDeviceData(selectedRoku).subscribe(new Subscriber<RokuDeviceData>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        if (hasView()) {
          Timber.e("Unable to connect to roku device at " + selectedRoku.location);
          Utils.replaceTop(getContext(), new SelectDeviceScreen());
        }
      }

      @Override
      public void onNext(RokuDeviceData rokuDeviceData) {
        // No hasView check here, because storing data on the manager does not touch the view.
        roku.setRokuDeviceData(rokuDeviceData);
      }
    });
  }

	private void configureActionBar() {
		if (this.hasView()) {
			ToolbarConfig config = new ToolbarConfig.Builder()
							.title(getView().getContext().getString(R.string.app_name))
							.enableHomeAsUp(true)
							.enableMenu(true)
							.build();
			this.toolbarOwner.setConfig(config);
		}
	}

  /**
   * If preferences hold no saved device, the top screen becomes SelectDeviceScreen. A saved device
   * leaves the screen as it is.
   */
  public void initRoku() {
    if (this.hasView()) {
      RokuSearchResult rokuSearchResult = jsonPrefRepo.getObject(SoldenoConstants.PREF_ROKU_SELECTED, RokuSearchResult.class);
      if (rokuSearchResult == null) {
        Utils.replaceTop(getContext(), new SelectDeviceScreen());
      }
    }
  }

  /**
   * Each key press becomes one service start, with the key carried in the intent built by
   * RokuRemoteService.newIntent.
   */
  public void sendKey(RokuKey key) {
    if (hasView()) {
      getContext().startService(RokuRemoteService.newIntent(getContext(), key));
    }
  }
}
