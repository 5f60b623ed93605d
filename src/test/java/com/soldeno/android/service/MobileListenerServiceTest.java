/*
 * Feeds watch messages straight into MobileListenerService and checks what follows. fromWatch
 * creates the service and delivers each path with an empty payload. Key and launch paths start
 * services, which runStartedServices runs, and their commands are checked on the Roku.
 * APP_INFO_PATH makes the service send the channel list and then one image message per channel.
 * These are read back from Wearable.sentMessages.
 */
package com.soldeno.android.service;

import android.app.Application;
import android.util.Base64;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.SimpleMessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.shared.SoldenoConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The phone side of the watch link presses keys, launches channels and answers /appInfo. */
@RunWith(RobolectricTestRunner.class)
public class MobileListenerServiceTest extends RokuTestSupport {

    private static void fromWatch(String... paths) {
        // Each call creates a new service through Robolectric's lifecycle.
        MobileListenerService service = Robolectric.buildService(MobileListenerService.class).create().get();
        for (String path : paths) {
            service.onMessageReceived(new SimpleMessageEvent(path, new byte[0]));
        }
    }

    @Test
    public void keyAndLaunchMessagesReachTheRokuAndOthersAreIgnored() throws Exception {
        saveRoku(1);
        // Four messages, of which only Up and /launch/12 should lead to any work.
        fromWatch("Up", "/launch/12", "/nonsense", "Undefined");
        // Two started services, one for each valid message; /nonsense and Undefined start none.
        assertEquals(2, shadowOf((Application) RuntimeEnvironment.getApplication()).getAllStartedServices().size());
        runStartedServices();
        // containsAll ignores order, so the two commands may arrive in either order.
        await("key press and launch", () -> roku.received().containsAll(Arrays.asList("keypress/Up", "launch/12")));
    }

    @Test
    public void appInfoIsAnsweredWithTheSavedRokusChannelsThenTheirIcons() throws Exception {
        saveRoku(1);
        fromWatch(SoldenoConstants.APP_INFO_PATH);
        List<MessageEvent> sent = Wearable.sentMessages;
        // Five messages: the channel list plus one icon for each of the four channels.
        await("channel list and 4 icons", () -> sent.size() == 5);
        assertEquals(SoldenoConstants.APP_INFO_PATH, sent.get(0).getPath());
        RokuAppInfo[] channels = new Gson().fromJson(new String(sent.get(0).getData(), "UTF-8"), RokuAppInfo[].class);
        String[] ids = new String[channels.length];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = channels[i].id;
        }
        assertArrayEquals(new String[]{"11", "12", "13", "14"}, ids);
        // The icon messages follow the list in channel order, so message i + 1 belongs to channel
        // i.
        for (int i = 0; i < ids.length; i++) {
            assertEquals(SoldenoConstants.IMAGE_PATH, sent.get(i + 1).getPath());
            JsonObject image = new Gson().fromJson(new String(sent.get(i + 1).getData(), "UTF-8"), JsonObject.class);
            assertEquals(ids[i], image.get(SoldenoConstants.APP_INFO_KEY).getAsString());
            byte[] png = Base64.decode(image.get(SoldenoConstants.IMAGE_KEY).getAsString(), Base64.DEFAULT);
            // Bytes 1 to 3 of the PNG file signature read "PNG", so the Base64 payload decodes to
            // a PNG image.
            assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
        }
    }
}
