package com.soldeno.android.wear;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.github.ayvazj.soldeno.RokuAppType;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.SimpleMessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.wear.screen.main.MainActivity;
import com.soldeno.android.wear.service.WearListenerService;

import com.squareup.otto.Bus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the watch tests: start the watch app, play the phone. */
public abstract class WatchTestSupport extends RokuTestSupport {

    /** Starts the watch app's launcher activity, as the launcher would. */
    public static MainActivity launchWatch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Hands a message of the phone to the watch's listener service, as Play services would. */
    public static void fromPhone(String path, String data) {
        Robolectric.buildService(WearListenerService.class).create().get()
                .onMessageReceived(new SimpleMessageEvent(path, data.getBytes(StandardCharsets.UTF_8)));
    }

    /** The phone's answer to "/appInfo" in its format: a JSON array of RokuAppInfo, from id, name pairs. */
    public static String channels(String... idsAndNames) {
        RokuAppInfo[] apps = new RokuAppInfo[idsAndNames.length / 2];
        for (int i = 0; i < apps.length; i++) {
            String id = idsAndNames[2 * i];
            apps[i] = new RokuAppInfo(id, RokuAppType.APPL, "1.0", idsAndNames[2 * i + 1], "http://127.0.0.1/query/icon/" + id);
        }
        return new Gson().toJson(apps);
    }

    /** The phone's "/image" message in its format: the app id and a Base64 PNG of the given size. */
    public static String icon(String appId, int width, int height) {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject json = new JsonObject();
        json.addProperty(SoldenoConstants.APP_INFO_KEY, appId);
        json.addProperty(SoldenoConstants.IMAGE_KEY, Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        return json.toString();
    }

    public static WearApplicationComponent component() {
        return ((WearSoldenoApplication) RuntimeEnvironment.getApplication()).getComponent();
    }

    public static Bus bus() {
        return component().bus();
    }

    /** The paths of the messages the watch has sent, in order. */
    public static List<String> sentPaths() {
        List<String> paths = new ArrayList<>();
        synchronized (Wearable.sentMessages) {
            for (MessageEvent message : Wearable.sentMessages) {
                paths.add(message.getPath());
            }
        }
        return paths;
    }

    public static String lastSent() {
        List<String> paths = sentPaths();
        return paths.isEmpty() ? null : paths.get(paths.size() - 1);
    }
}
