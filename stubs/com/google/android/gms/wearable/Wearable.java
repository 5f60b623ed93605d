/*
 * Stand-in for the Play services Wearable entry point (the Play services host doesn't run here).
 * Own code, written from its callers.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Wearable API and its parts. */
public final class Wearable {

    public static final Api API = new Api("Wearable.API");

    public static final MessageApi MessageApi = new MessageApi();

    public static final NodeApi NodeApi = new NodeApi();

    public static final DataApi DataApi = new DataApi();

    /** Every message sent on a connected client, in send order, for a run to read. */
    public static final List<MessageEvent> sentMessages =
            Collections.synchronizedList(new ArrayList<MessageEvent>());

    private Wearable() {
    }

    static Status statusOf(GoogleApiClient client) {
        return new Status(client.isConnected() ? Status.SUCCESS : Status.API_NOT_CONNECTED);
    }
}
