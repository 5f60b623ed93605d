/*
 * Drives the terms screen. When it loads with a view, it hides the toolbar. Accept and decline
 * record the outcome in SharedPreferences under SoldenoConstants.EULA_KEY. Decline then posts an
 * ExitAppEvent on the bus, and accept hands a new RokuScreen to Utils.replaceTop. ToolbarOwner and
 * Bus arrive through the constructor, while prefs and docType are set by field injection after
 * construction.
 */
package com.soldeno.android.screen.terms;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.soldeno.android.events.ExitAppEvent;
import com.soldeno.android.screen.roku.RokuScreen;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.util.lifecycle.BaseViewPresenter;
import com.soldeno.android.toolbar.ToolbarConfig;
import com.soldeno.android.toolbar.ToolbarOwner;
import com.soldeno.android.util.flow.Utils;
import com.squareup.otto.Bus;

import javax.inject.Inject;

class TermsPresenter extends BaseViewPresenter<TermsView> {

  @Inject Integer docType;
  @Inject SharedPreferences prefs;

  private final ToolbarOwner toolbarOwner;
  private final Bus bus;

  @Inject
  TermsPresenter(ToolbarOwner toolbarOwner, Bus bus) {
    this.toolbarOwner = toolbarOwner;
    this.bus = bus;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    // With no view attached at load time, the toolbar config is left as it was.
    if (hasView()) {
      hideActionBar();
    }
  }

  private void hideActionBar() {
    ToolbarConfig config = new ToolbarConfig.Builder()
            .visible(false)
            .build();
    toolbarOwner.setConfig(config);
  }

  public void decline() {
    // Does nothing without a view. Otherwise commit writes the removal synchronously, so it is
    // stored before the exit event is posted.
    if (hasView()) {
      //REMOVE ANY PREFERENCE RELATED TO ACCEPTING TERMS OF SERVICES
      prefs.edit().remove(SoldenoConstants.EULA_KEY).commit();
      bus.post(new ExitAppEvent());
    }
  }
  public void accept() {
    // The true flag is committed synchronously, so it is already stored when Utils.replaceTop is
    // called.
    if (hasView()) {
      //ADD A SHARED PREFERENCE SAYING THE USER HAS ACCEPTED TERMS OF SERVICES
      prefs.edit().putBoolean(SoldenoConstants.EULA_KEY, true).commit();
      Utils.replaceTop(getContext(), new RokuScreen());
    }
  }
}
