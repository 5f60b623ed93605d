/*
 * Carries one RokuAppInfo in a final field set by the constructor.
 */
package com.soldeno.android.wear.events;

import com.github.ayvazj.soldeno.RokuAppInfo;

public class LaunchAppEvent {
  public final RokuAppInfo rokuAppInfo;

  public LaunchAppEvent(RokuAppInfo rokuAppInfo) {
    this.rokuAppInfo = rokuAppInfo;
  }
}
