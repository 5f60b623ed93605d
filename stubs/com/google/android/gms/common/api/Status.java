/*
 * Stand-in for the Play services Status (the Play services host doesn't run here). Own code,
 * written from its callers.
 */
package com.google.android.gms.common.api;

/** A call's status code: 0 is success. */
public final class Status implements Result {

    public static final int SUCCESS = 0;
    /** The call was made on a client that is not connected. */
    public static final int API_NOT_CONNECTED = 17;

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode == SUCCESS;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
