/*
 * Drives WearListenerService with phone messages and watches the effects through the app's Otto
 * bus, Settings and the remote. A swipe-setting path is stored and flips vertical swipes. Channel
 * lists and icons pass to WearDataProducer, which posts them on the main thread and hands the
 * latest to a subscriber that registers later. Malformed or unknown messages post nothing new.
 * Recorder is the shared probe: registered on the bus, it collects each event as a short string
 * and fails if one arrives off the main looper.
 */
package com.soldeno.android.wear.service;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.wearable.SimpleMessageEvent;
import com.soldeno.android.shared.Settings;
import com.soldeno.android.shared.SoldenoConstants;
import com.soldeno.android.shared.roku.view.RokuNavigationBehavior;
import com.soldeno.android.wear.R;
import com.soldeno.android.wear.WatchTestSupport;
import com.soldeno.android.wear.WearSoldenoApplication;
import com.soldeno.android.wear.events.AppImageEvent;
import com.soldeno.android.wear.events.AppImageMapEvent;
import com.soldeno.android.wear.events.AppInfoUpdateEvent;
import com.soldeno.android.wear.events.SettingsUpdatedEvent;
import com.soldeno.android.wear.screen.main.MainActivity;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/**
 * The phone's swipe setting is stored on the watch and turns the remote's swipes. The
 * phone's channel list and icons reach WearDataProducer, which hands the latest on through the bus,
 * also to a subscriber that comes later; what the phone sends malformed changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearSoldenoApplication.class)
public class WearListenerServiceTest extends WatchTestSupport {

    /** Records the bus events it gets, as text, checking that they come on the main thread. */
    public static class Recorder {
        /**
         * Events as text, in arrival order, so a whole sequence can be compared in one assert.
         */
        final List<String> events = new ArrayList<>();

        void add(String event) {
            // Messages come from a background thread in one test, yet their events must reach
            // subscribers on the main looper.
            assertSame(Looper.getMainLooper(), Looper.myLooper());
            events.add(event);
        }

        @Subscribe public void on(SettingsUpdatedEvent e) {
            add("settings");
        }

        @Subscribe public void on(AppInfoUpdateEvent e) {
            // For ids 11 and 12 named News and Movies this gives "apps 11=News 12=Movies".
            StringBuilder sb = new StringBuilder("apps");
            for (int i = 0; i < e.rokuAppInfos.length; i++) {
                sb.append(' ').append(e.rokuAppInfos[i].id).append('=').append(e.rokuAppInfos[i].name);
            }
            add(sb.toString());
        }

        @Subscribe public void on(AppImageEvent e) {
            // For a 2x3 icon of id 12 this gives "image 12 2x3".
            add("image " + e.appId + " " + e.bitmap.getWidth() + "x" + e.bitmap.getHeight());
        }

        @Subscribe public void on(AppImageMapEvent e) {
            // Only the ids of the kept icons: "images []" before any icon, "images [12]" after one
            // for 12.
            add("images " + e.assetMap.keySet());
        }
    }

    @Test
    public void swipeSettingFromThePhoneTurnsTheRemotesSwipes() {
        // Built and set up without a launcher intent, so the remote is resumed and takes gestures.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        View remote = controller.get().findViewById(R.id.rokuNavigationView);
        Recorder recorder = new Recorder();
        bus().register(recorder);

        // The setting is carried in the path; the data is empty.
        fromPhone("/settings/swipe_inverted", "");
        assertEquals(RokuNavigationBehavior.SWIPE_INVERTED, Settings.getSwipeDirection(controller.get()));
        // Only the settings event is seen.
        assertEquals(Arrays.asList("settings"), recorder.events);
        gesture(remote, 1, 0, -200);
        // With the swipe inverted, the upward move that normally gives "Up" now sends "Down".
        assertEquals("Down", lastSent());

        // A setting that comes while the remote is paused (e.g. under the channels) holds after.
        controller.pause();
        fromPhone("/settings/swipe_natural", "");
        controller.resume();
        gesture(remote, 1, 0, -200);
        // A setting that arrived while the remote did not listen still takes effect after resume.
        assertEquals("Up", lastSent());
    }

    @Test
    public void channelListAndIconsAreKeptAndHandedOnThroughTheBus() throws Exception {
        // Created on the main thread, then called from the phone thread below.
        final WearListenerService service = Robolectric.buildService(WearListenerService.class).create().get();
        // The producer is made on the main thread, by the injection of the channels screen in the app.
        component().wearDataProducer();
        // Registered before any message, so it first sees the producer's initial empty icon map.
        final Recorder early = new Recorder();
        bus().register(early);
        // Play services hands the messages over on a thread of its own.
        Thread phone = new Thread(new Runnable() {
            @Override
            public void run() {
                // A two-channel list, an icon for 12, then a list that drops 11 and 12.
                service.onMessageReceived(message("/appInfo", channels("11", "News", "12", "Movies")));
                service.onMessageReceived(message("/image", icon("12", 2, 3)));
                service.onMessageReceived(message("/appInfo", channels("13", "Music")));
            }
        });
        phone.start();
        // join only waits for the sending; the bus events arrive on the main looper afterwards,
        // hence the wait below.
        phone.join();
        await("the channels", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Five events: the empty map, the first list, the icon, the updated map and the
                // second list.
                return early.events.size() == 5;
            }
        });
        // The icon for 12 is kept although 12 is not in the latest list, so the map still reads
        // [12].
        assertEquals(Arrays.asList("images []", "apps 11=News 12=Movies", "image 12 2x3", "images [12]", "apps 13=Music"),
                early.events);

        Recorder late = new Recorder();
        bus().register(late);
        // A subscriber that registers late gets the latest list and icon map at once; comparing
        // sets leaves the order of the two open.
        assertEquals(new HashSet<>(Arrays.asList("apps 13=Music", "images [12]")), new HashSet<>(late.events));
    }

    @Test
    public void unknownOrMalformedMessagesChangeNothing() {
        // With the producer made, its initial empty map is the one event expected.
        component().wearDataProducer();
        Recorder recorder = new Recorder();
        bus().register(recorder);
        // An unknown setting name leaves the swipe setting at its default, natural.
        fromPhone("/settings/sideways", "");
        // Truncated JSON for the list.
        fromPhone("/appInfo", "[{\"id\": ");
        // The image value is cut down to "A", which yields no bitmap.
        fromPhone("/image", icon("12", 2, 2).replaceFirst("\"image\":\"[^\"]*", "\"image\":\"A"));
        // The app id key is renamed, so the message has no id under SoldenoConstants.APP_INFO_KEY.
        fromPhone("/image", icon("12", 2, 2).replace(SoldenoConstants.APP_INFO_KEY, "id"));
        // A path the listener does not act on.
        fromPhone("/launch/12", "");

        assertEquals(RokuNavigationBehavior.SWIPE_NATURAL, Settings.getSwipeDirection(RuntimeEnvironment.getApplication()));
        // Only the producer's initial empty map: none of the five messages posted an event.
        assertEquals(Arrays.asList("images []"), recorder.events);
    }

    private static SimpleMessageEvent message(String path, String data) {
        // Same encoding as fromPhone, but without building a new service, so one instance receives
        // all three messages.
        return new SimpleMessageEvent(path, data.getBytes(StandardCharsets.UTF_8));
    }
}
