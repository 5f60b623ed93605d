/*
 * Stand-in for the Play services Wearable Node (the Play services host doesn't run here). Own
 * code, written from its callers, which only pass it on.
 */
package com.google.android.gms.wearable;

/** A connected device. */
public interface Node {
    String getId();
}
