/*
 * Stand-in for the Play services Result (the Play services host doesn't run here). Own code,
 * written from its callers.
 */
package com.google.android.gms.common.api;

/** The result of a call, carrying its Status. */
public interface Result {
    Status getStatus();
}
