/*
 * Stand-in for the Play services Wearable Asset (the Play services host doesn't run here). Own
 * code, written from its callers.
 */
package com.google.android.gms.wearable;

/** A blob, such as an image, that DataApi.getFdForAsset reads back. */
public class Asset {

    final byte[] data;

    private Asset(byte[] data) {
        this.data = data;
    }

    public static Asset createFromBytes(byte[] data) {
        if (data == null) {
            throw new IllegalArgumentException("Asset data cannot be null");
        }
        return new Asset(data.clone());
    }
}
