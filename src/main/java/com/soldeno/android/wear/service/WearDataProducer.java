package com.soldeno.android.wear.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.soldeno.android.wear.events.AppImageEvent;
import com.soldeno.android.wear.events.AppImageMapEvent;
import com.soldeno.android.wear.events.AppInfoUpdateEvent;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;

import java.util.HashMap;

/**
 * Keeps the latest channel list and channel icons sent by the phone and hands them on through the
 * bus. The setters may be called from any thread: the state changes and posts run on the main
 * thread, where the subscribers touch their views. A subscriber that registers later gets the
 * latest list and icons from the producer methods.
 */
public class WearDataProducer {

    private final Bus bus;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HashMap<String, Bitmap> appImages = new HashMap<>();
    private RokuAppInfo[] appInfos;

    public WearDataProducer(Bus bus) {
        this.bus = bus;
        bus.register(this);
    }

    public void setAppInfos(final RokuAppInfo[] appInfos) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                WearDataProducer.this.appInfos = appInfos;
                bus.post(produceAppInfoUpdateEvent());
            }
        });
    }

    public void putAppImage(final String appId, final Bitmap bitmap) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                appImages.put(appId, bitmap);
                bus.post(new AppImageEvent(appId, bitmap));
                bus.post(produceAppImageMapEvent());
            }
        });
    }

    /**
     * Null, so nothing is delivered, until the first list arrives.
     */
    @Produce
    public AppInfoUpdateEvent produceAppInfoUpdateEvent() {
        return appInfos == null ? null : new AppInfoUpdateEvent(appInfos);
    }

    @Produce
    public AppImageMapEvent produceAppImageMapEvent() {
        return new AppImageMapEvent(appImages);
    }

    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
