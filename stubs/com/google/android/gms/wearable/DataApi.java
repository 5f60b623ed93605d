/*
 * Stand-in for the Play services Wearable DataApi (the Play services host doesn't run here). Own
 * code, written from its callers.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Reads assets back: on a connected client an asset made from bytes gives its bytes. */
public class DataApi {

    DataApi() {
    }

    public PendingResult<GetFdForAssetResult> getFdForAsset(GoogleApiClient client, Asset asset) {
        final Status status = Wearable.statusOf(client);
        final InputStream stream = status.isSuccess() && asset != null && asset.data != null
                ? new ByteArrayInputStream(asset.data) : null;
        return new PendingResult<GetFdForAssetResult>(new GetFdForAssetResult() {
            @Override
            public InputStream getInputStream() {
                return stream;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public interface GetFdForAssetResult extends Result {
        /** Null when the asset is unknown or the client is not connected. */
        InputStream getInputStream();
    }
}
