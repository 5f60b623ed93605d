/*
 * Stand-in for the Play services WearableListenerService (the Play services host doesn't run
 * here). Own code, written from its callers: a run plays the other device and hands its messages
 * to onMessageReceived.
 */
package com.google.android.gms.wearable;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that receives the messages the other device sends. */
public class WearableListenerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Does nothing unless overridden. */
    public void onMessageReceived(MessageEvent messageEvent) {
    }
}
