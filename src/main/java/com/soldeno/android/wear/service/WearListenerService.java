/*
 * Handles each phone message on the service's thread. It looks up the app component and branches
 * on the path, storing settings or handing decoded channel data to WearDataProducer. JSON, Base64
 * and conversion failures are logged and the message is dropped, so a bad payload does not stop
 * the service. Settings changes are announced on the main thread.
 */
package com.soldeno.android.wear.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.soldeno.android.shared.Settings;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.roku.view.RokuNavigationBehavior;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.wear.WearApplicationComponent;
import com.soldeno.android.wear.events.SettingsUpdatedEvent;

import java.nio.charset.Charset;

import timber.log.Timber;

/**
 * Receives the phone's messages: "/settings/<value>" stores the swipe direction, and the channel
 * list (APP_INFO_PATH, JSON array of RokuAppInfo) and each channel icon (IMAGE_PATH, JSON object
 * with the app id under APP_INFO_KEY and the Base64 image bytes under IMAGE_KEY) go to
 * WearDataProducer. Anything else is ignored.
 */
public class WearListenerService extends WearableListenerService {

    /**
     * Payload bytes are decoded with an explicit charset, so the text does not depend on the
     * device default.
     */
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String path = messageEvent.getPath();
        Timber.d("onMessageReceived: " + path);
        // The component is looked up again for every message rather than kept in a field.
        WearApplicationComponent component = DaggerService.getDaggerComponent(getApplicationContext());
        try {
            // The slash is required, so a path equal to SETTINGS_PATH alone is ignored. With
            // SETTINGS_PATH + "/X", the substring starts at length + 1 and yields "X".
            if (path.startsWith(SoldenoConstants.SETTINGS_PATH + "/")) {
                RokuNavigationBehavior behavior = RokuNavigationBehavior.getValueOf(
                        path.substring(SoldenoConstants.SETTINGS_PATH.length() + 1));
                // If getValueOf yields UNDEFINED, nothing is stored and no event is posted.
                if (!RokuNavigationBehavior.UNDEFINED.equals(behavior)) {
                    Settings.setSwipeDirection(this, behavior);
                    postSettingsUpdated(component);
                }
            } else if (SoldenoConstants.APP_INFO_PATH.equals(path)) {
                RokuAppInfo[] appInfos = new Gson().fromJson(
                        new String(messageEvent.getData(), UTF_8), RokuAppInfo[].class);
                // Gson returns null for an empty payload, and such a message is skipped.
                if (appInfos != null) {
                    component.wearDataProducer().setAppInfos(appInfos);
                }
            } else if (SoldenoConstants.IMAGE_PATH.equals(path)) {
                JsonObject json = new Gson().fromJson(
                        new String(messageEvent.getData(), UTF_8), JsonObject.class);
                // Both keys must be present; otherwise the image message is dropped without
                // logging.
                if (json != null && json.has(SoldenoConstants.APP_INFO_KEY) && json.has(SoldenoConstants.IMAGE_KEY)) {
                    // Malformed Base64 throws IllegalArgumentException, which the catch below
                    // handles.
                    byte[] image = Base64.decode(json.get(SoldenoConstants.IMAGE_KEY).getAsString(), Base64.DEFAULT);
                    // decodeByteArray returns null for bytes that are not a decodable image, and
                    // such an icon is skipped.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0, image.length);
                    if (bitmap != null) {
                        component.wearDataProducer().putAppImage(
                                json.get(SoldenoConstants.APP_INFO_KEY).getAsString(), bitmap);
                    }
                }
            }
        } catch (JsonParseException | IllegalArgumentException | UnsupportedOperationException e) {
            // Logging the path shows which kind of message failed. Nothing from the failed message
            // reaches the producer or the settings.
            Timber.e(e, "Dropped malformed message " + path);
        }
    }

    /**
     * The remote screen updates its view on this event, so it is posted on the main thread.
     */
    private void postSettingsUpdated(final WearApplicationComponent component) {
        // The Bus is read from the component when the post runs, not when this method is called.
        Runnable post = new Runnable() {
            @Override
            public void run() {
                component.bus().post(new SettingsUpdatedEvent());
            }
        };
        // Already on the main thread, the event is posted at once; from any other thread it is
        // queued on the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            post.run();
        } else {
            new Handler(Looper.getMainLooper()).post(post);
        }
    }
}
