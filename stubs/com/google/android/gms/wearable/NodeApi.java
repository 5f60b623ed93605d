/*
 * Stand-in for the Play services Wearable NodeApi (the Play services host doesn't run here). Own
 * code, written from its callers.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

/** Tells of peers connecting and disconnecting; no peer comes or goes here. */
public class NodeApi {

    NodeApi() {
    }

    public PendingResult<Status> addListener(GoogleApiClient client, NodeListener listener) {
        return new PendingResult<Status>(Wearable.statusOf(client));
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, NodeListener listener) {
        return new PendingResult<Status>(Wearable.statusOf(client));
    }

    public interface NodeListener {
        void onPeerConnected(Node peer);

        void onPeerDisconnected(Node peer);
    }
}
