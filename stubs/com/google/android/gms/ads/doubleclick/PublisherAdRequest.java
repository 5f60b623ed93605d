/*
 * Stand-in for the Play services PublisherAdRequest (the ad service doesn't run here). Own code,
 * written from its callers.
 */
package com.google.android.gms.ads.doubleclick;

/** An ad request; it asks for nothing here. */
public final class PublisherAdRequest {

    private PublisherAdRequest() {
    }

    public static final class Builder {

        public PublisherAdRequest build() {
            return new PublisherAdRequest();
        }
    }
}
