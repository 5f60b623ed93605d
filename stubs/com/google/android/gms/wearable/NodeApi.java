/*
 * Stand-in for the Play services Wearable NodeApi (the Play services host doesn't run here). Own
 * code, written from its callers.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.List;

/**
 * Tells of the connected peers: here one, the other device, whose id is PEER_NODE_ID. No peer
 * comes or goes.
 */
public class NodeApi {

    static final String PEER_NODE_ID = "peer";

    private static final Node PEER = new Node() {
        @Override
        public String getId() {
            return PEER_NODE_ID;
        }
    };

    NodeApi() {
    }

    /** The peer, on a connected client; none, with a failed Status, on one that is not. */
    public PendingResult<GetConnectedNodesResult> getConnectedNodes(GoogleApiClient client) {
        final Status status = Wearable.statusOf(client);
        return new PendingResult<GetConnectedNodesResult>(new GetConnectedNodesResult() {
            @Override
            public List<Node> getNodes() {
                return status.isSuccess() ? Collections.singletonList(PEER) : Collections.<Node>emptyList();
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    public PendingResult<Status> addListener(GoogleApiClient client, NodeListener listener) {
        return new PendingResult<Status>(Wearable.statusOf(client));
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, NodeListener listener) {
        return new PendingResult<Status>(Wearable.statusOf(client));
    }

    public interface GetConnectedNodesResult extends Result {
        List<Node> getNodes();
    }

    public interface NodeListener {
        void onPeerConnected(Node peer);

        void onPeerDisconnected(Node peer);
    }
}
