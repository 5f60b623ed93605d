/*
 * Carries a map from string keys to bitmaps; the given map is stored by reference.
 */
package com.soldeno.android.wear.events;

import android.graphics.Bitmap;

import java.util.HashMap;

public class AppImageMapEvent {
  public final HashMap<String, Bitmap> assetMap;

  public AppImageMapEvent(HashMap<String, Bitmap> assetMap) {
    this.assetMap = assetMap;
  }
}
