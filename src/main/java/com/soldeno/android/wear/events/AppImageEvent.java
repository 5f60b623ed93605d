/*
 * Pairs an app identifier string with a Bitmap; both fields are final and set once.
 */
package com.soldeno.android.wear.events;

import android.graphics.Bitmap;

public class AppImageEvent {
  public final String appId;
  public final Bitmap bitmap;

  public AppImageEvent(String appId, Bitmap bitmap) {
    this.appId = appId;
    this.bitmap = bitmap;
  }
}
