/*
 * Stand-in for the Play services Wearable MessageEvent (the Play services host doesn't run here).
 * Own code, written from its callers.
 */
package com.google.android.gms.wearable;

/** A message between the phone and the watch: a path and a payload. */
public interface MessageEvent {
    String getPath();

    byte[] getData();

    String getSourceNodeId();

    int getRequestId();
}
