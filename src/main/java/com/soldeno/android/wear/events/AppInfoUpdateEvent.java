/*
 * Carries an array of RokuAppInfo records; the array reference is kept as given.
 */
package com.soldeno.android.wear.events;

import com.github.ayvazj.soldeno.RokuAppInfo;

public class AppInfoUpdateEvent {
  public final RokuAppInfo[] rokuAppInfos;

  public AppInfoUpdateEvent(RokuAppInfo[] rokuAppInfos) {
    this.rokuAppInfos = rokuAppInfos;
  }
}
