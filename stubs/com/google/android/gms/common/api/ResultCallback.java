/*
 * Stand-in for the Play services ResultCallback (the Play services host doesn't run here). Own
 * code, written from its callers.
 */
package com.google.android.gms.common.api;

/** Receives a PendingResult's result on the main thread. */
public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
