/*
 * Stand-in for the Play services ConnectionResult (the Play services host doesn't run here).
 * Own code, written from its callers.
 */
package com.google.android.gms.common;

/** The outcome of connecting a GoogleApiClient. */
public class ConnectionResult {

    public static final int SUCCESS = 0;

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ConnectionResult{errorCode=" + errorCode + "}";
    }
}
