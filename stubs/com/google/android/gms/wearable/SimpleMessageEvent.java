/*
 * Part of the Play services stand-in (the Play services host doesn't run here). Own code: the
 * MessageEvent that MessageApi records for each sent message, and that runs hand to a
 * WearableListenerService to play the other device.
 */
package com.google.android.gms.wearable;

import java.util.Arrays;

/** A plain MessageEvent holding a path and a copy of the payload. */
public class SimpleMessageEvent implements MessageEvent {

    private final String path;
    private final byte[] data;
    private final String sourceNodeId;
    private final int requestId;

    /** A message from the peer device. */
    public SimpleMessageEvent(String path, byte[] data) {
        this(path, data, NodeApi.PEER_NODE_ID, 0);
    }

    SimpleMessageEvent(String path, byte[] data, String sourceNodeId, int requestId) {
        this.path = path;
        this.data = data == null ? null : data.clone();
        this.sourceNodeId = sourceNodeId;
        this.requestId = requestId;
    }

    @Override
    public String getPath() {
        return path;
    }

    @Override
    public byte[] getData() {
        return data == null ? null : data.clone();
    }

    @Override
    public String getSourceNodeId() {
        return sourceNodeId;
    }

    @Override
    public int getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "MessageEvent{path=" + path + ", data=" + (data == null ? "null" : data.length + " bytes")
                + ", sourceNodeId=" + sourceNodeId + ", requestId=" + requestId + "}";
    }
}
