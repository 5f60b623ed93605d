/*
 * Checks the channels screen in four situations. With a saved Roku, it lists that device's
 * channels in a grid, and a tap launches one. With no saved Roku, the menu item opens the device
 * picker. With a saved Roku that does not answer, it leads to the error screen. launchRemote
 * accepts the terms and waits out the splash. showChannels then waits until discovery has saved a
 * device, opens Channels and waits until the grid has five children with icons loaded. Commands
 * are checked through roku.received(), the list of what the Roku was sent.
 */
package com.soldeno.android.screen.launch_app;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.ayvazj.soldeno.RokuAppInfo;
import com.github.ayvazj.soldeno.RokuAppType;
import com.soldeno.android.R;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.error.ErrorView;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.screen.roku.RokuView;
import com.soldeno.android.screen.select_device.SelectDeviceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The channels of the saved Roku, launched with a tap; without a usable Roku, the picker or the error screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAppTest extends RokuTestSupport {

    /**
     * The default shared preferences of the test application, where the terms flag and the saved
     * Roku under PREF_ROKU_SELECTED are written and checked.
     */
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Launches the phone app on the remote, whose discovery saves the one stand-in Roku unless one is saved. */
    private MainActivity launchRemote() throws Exception {
        prefs.edit().putBoolean("EULA_KEY", true).commit();
        MainActivity activity = launchPhone();
        advance(3000);
        awaitScreen(activity, RokuView.class);
        return activity;
    }

    /** Opens Channels from the remote once it has saved the stand-in Roku, and waits for the grid and its icons. */
    private RecyclerView showChannels(MainActivity activity) throws Exception {
        // Opening Channels before a Roku is saved would show the picker instead, as
        // withoutASavedRokuOpensThePicker shows, so this waits for the key to appear.
        await("saved Roku", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return prefs.contains("PREF_ROKU_SELECTED");
            }
        });
        shadowOf(activity).clickMenuItem(R.id.menu_channels);
        final RecyclerView grid = (RecyclerView) awaitScreen(activity, LaunchAppView.class).findViewById(R.id.recyclerView);
        await("channels with icons", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Each poll moves the clock 20 ms, so posted work such as binding rows and loading
                // icons can run between checks.
                advance(20);
                // Starts at 1 because child 0 is the header row, which has no icon.
                for (int i = 1; i < grid.getChildCount(); i++) {
                    if (((ImageView) grid.getChildAt(i).findViewById(R.id.icon)).getDrawable() == null) {
                        return false;
                    }
                }
                // Five children means the header plus the four channels checked by name below.
                return grid.getChildCount() == 5;
            }
        });
        return grid;
    }

    @Test
    public void listsTheApplChannelsAndATapLaunchesOne() throws Exception {
        MainActivity activity = launchRemote();
        RecyclerView grid = showChannels(activity);
        // A header row, then three channels a row.
        assertEquals(null, grid.getChildAt(0).findViewById(R.id.title));
        // Child 1 is the first channel. With three channels to a row, children 1 to 3 share its
        // top, and child 4 starts the next row below it.
        int top = grid.getChildAt(1).getTop();
        assertTrue(grid.getChildAt(0).getTop() < top && grid.getChildAt(3).getTop() == top && grid.getChildAt(4).getTop() > top);
        String text = screenText(grid);
        for (String name : Arrays.asList("News", "Movies", "Music", "Weather")) {
            assertTrue(text, text.contains("Stand-in " + name));
        }
        // The Home Menu entry must not reach the grid, even though the other channels do.
        assertFalse(text.contains("Home Menu"));

        grid.getChildAt(0).performClick(); // the header: no channel, nothing happens
        // The grid is still visible, so the header click did not leave the screen.
        assertEquals(View.VISIBLE, grid.getVisibility());
        grid.getChildAt(2).performClick(); // Stand-in Movies
        awaitScreen(activity, RokuView.class);
        // Exactly one command was sent, the launch of the tapped channel, and the app went back to
        // the remote.
        assertEquals(Arrays.asList("launch/12"), roku.received());
    }

    @Test
    public void theAdRowsHideNoChannel() throws Exception {
        // Replaces the grid's content with twelve channels, so that the inserted ad rows can be
        // checked not to push out any channel.
        RecyclerView grid = showChannels(launchRemote());
        List<RokuAppInfo> apps = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            apps.add(new RokuAppInfo("" + i, RokuAppType.APPL, "1.0", "Channel " + i, null));
        }
        ((LaunchAppView) grid.getParent()).setAppList(apps);
        RecyclerView.Adapter adapter = grid.getAdapter();
        String shown = "";
        // Binds every adapter position into a fresh holder, because the RecyclerView lays out only
        // the rows that fit on screen.
        for (int p = 0; p < adapter.getItemCount(); p++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(grid, adapter.getItemViewType(p));
            adapter.bindViewHolder(row, p);
            shown += screenText(row.itemView);
        }
        for (int i = 1; i <= 12; i++) {
            // The trailing newline keeps "Channel 1" from matching inside "Channel 12".
            assertTrue(shown, shown.contains("Channel " + i + "\n"));
        }
        // At least one bound row is an ad row, whose text view reads "Ad".
        assertTrue(shown, shown.contains("TextView: Ad\n"));
    }

    @Test
    public void withoutASavedRokuOpensThePicker() throws Exception {
        MainActivity activity = launchRemote();
        shadowOf(activity).clickMenuItem(R.id.menu_channels);
        awaitScreen(activity, SelectDeviceView.class);
    }

    @Test
    public void aSavedRokuThatDoesNotAnswerOpensTheErrorScreen() throws Exception {
        // Binding to port 0 takes a free loopback port. Closing the socket then leaves a port that
        // refuses connections, so the saved Roku never answers.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        closed.close();
        // Stores a saved Roku in the same JSON shape, a location and a uuid, that a selection
        // writes under this key.
        prefs.edit().putString("PREF_ROKU_SELECTED",
                "{\"location\":\"http://127.0.0.1:" + closed.getLocalPort() + "/\",\"uuid\":\"uuid:roku:ecp:GONE\"}").commit();
        MainActivity activity = launchRemote();
        shadowOf(activity).clickMenuItem(R.id.menu_channels);
        ErrorView error = awaitScreen(activity, ErrorView.class);
        // An unreachable saved Roku gives the same error title as finding no devices.
        assertEquals("No devices found", ((TextView) error.findViewById(R.id.errorTitle)).getText().toString());
    }
}
