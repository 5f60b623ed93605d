/*
 * Stand-in for the Play services Api token (the Play services host doesn't run here). Own code,
 * written from its callers: it only names an API added to a GoogleApiClient.
 */
package com.google.android.gms.common.api;

/** Names an API that a GoogleApiClient is built with, such as Wearable.API. */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
