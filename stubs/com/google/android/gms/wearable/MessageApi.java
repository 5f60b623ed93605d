/*
 * Stand-in for the Play services Wearable MessageApi (the Play services host doesn't run here).
 * Own code, written from its callers. Delivering a message to the other device is a run's part.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends messages. On a connected client a message to the peer (NodeApi.PEER_NODE_ID) succeeds and
 * is recorded, in send order, in {@link Wearable#sentMessages}; on a client that is not connected,
 * or to any other node, its Status fails and nothing is recorded.
 */
public class MessageApi {

    /** The status code of a message to a node that is not connected. */
    private static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private final AtomicInteger nextRequestId = new AtomicInteger(1);

    MessageApi() {
    }

    public PendingResult<SendMessageResult> sendMessage(GoogleApiClient client, String nodeId, String path, byte[] data) {
        final Status status;
        final int requestId;
        if (!client.isConnected()) {
            requestId = -1;
            status = new Status(Status.API_NOT_CONNECTED);
        } else if (!NodeApi.PEER_NODE_ID.equals(nodeId)) {
            requestId = -1;
            status = new Status(TARGET_NODE_NOT_CONNECTED);
        } else {
            requestId = nextRequestId.getAndIncrement();
            Wearable.sentMessages.add(new SimpleMessageEvent(path, data, "local", requestId));
            status = new Status(Status.SUCCESS);
        }
        return new PendingResult<SendMessageResult>(new SendMessageResult() {
            @Override
            public int getRequestId() {
                return requestId;
            }

            @Override
            public Status getStatus() {
                return status;
            }
        });
    }

    /** Nothing reaches the listener here: messages from the peer go to the listener service. */
    public PendingResult<Status> addListener(GoogleApiClient client, MessageListener listener) {
        return new PendingResult<Status>(Wearable.statusOf(client));
    }

    public PendingResult<Status> removeListener(GoogleApiClient client, MessageListener listener) {
        return new PendingResult<Status>(Wearable.statusOf(client));
    }

    public interface MessageListener {
        void onMessageReceived(MessageEvent messageEvent);
    }

    public interface SendMessageResult extends Result {
        int getRequestId();
    }
}
