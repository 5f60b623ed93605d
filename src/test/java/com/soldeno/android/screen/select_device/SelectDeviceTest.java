/*
 * Opens the device picker from the remote's menu and checks its rows and what each outcome leads
 * to. devices() gives discovery two devices, or none for the test whose name starts with "none".
 * With two devices, the test keeps the rows as first bound and waits for the model names to
 * replace them. It then taps a row and checks both the saved JSON and the return to the remote.
 * With none, the error screen shows the no-devices title and the message string.
 */
package com.soldeno.android.screen.select_device;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.soldeno.android.R;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.error.ErrorView;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.screen.roku.RokuView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device picker (opened from the remote's menu) lists the Rokus found, a tap saves one and
 * opens the remote, and none found opens the error screen (it shows the title and subtitle given).
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDeviceTest extends RokuTestSupport {

    @Rule public final TestName test = new TestName();
    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Override
    protected int devices() {
        return test.getMethodName().startsWith("none") ? 0 : 2;
    }

    private MainActivity openPicker() throws Exception {
        prefs.edit().putBoolean("EULA_KEY", true).commit();
        MainActivity activity = launchPhone();
        advance(3000);
        awaitScreen(activity, RokuView.class);
        // The picker, or the error screen, comes up afterwards, so each test waits for the screen
        // it expects.
        shadowOf(activity).clickMenuItem(R.id.menu_devices);
        return activity;
    }

    @Test
    public void listsEachDeviceThenItsModelAndATapSavesIt() throws Exception {
        MainActivity activity = openPicker();
        final RecyclerView list = (RecyclerView) awaitScreen(activity, SelectDeviceView.class).findViewById(R.id.recyclerView);
        // The rows as first listed, before any device info has come.
        final List<String> first = new ArrayList<>();
        // Runs on every adapter change, but the size bound means only the first two rows ever
        // bound are kept, before device info changes their text.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                for (int i = 0; first.size() < 2 && i < list.getAdapter().getItemCount(); i++) {
                    // Binding into a fresh holder reads a row's text whether or not that row is
                    // laid out on screen.
                    RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
                    list.getAdapter().bindViewHolder(row, i);
                    first.add(screenText(row.itemView));
                }
            }
        });
        await("model names", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                advance(20);
                String text = screenText(list);
                // Both model names showing means device info has arrived for both rows.
                return text.contains("Stand-in Roku 1") && text.contains("Stand-in Roku 2");
            }
        });
        assertEquals(2, first.size());
        for (String row : first) {
            // Each first row must show a loopback location with a numeric port, then a uuid ending
            // in 1 or 2, one per line.
            assertTrue(row, row.matches(".*: http://127\\.0\\.0\\.1:\\d+/\n.*: uuid:roku:ecp:STANDIN[12]\n"));
        }

        // The summary is read before the tap, so that the saved JSON can be matched against this
        // exact location.
        String location = ((TextView) list.getChildAt(1).findViewById(R.id.summary)).getText().toString();
        list.getChildAt(1).performClick();
        // The "" default makes the check fail, rather than throw, when nothing was saved.
        assertTrue(prefs.getString("PREF_ROKU_SELECTED", "").contains("\"location\":\"" + location + "\""));
        awaitScreen(activity, RokuView.class);
    }

    @Test
    public void noneFoundOpensTheErrorScreen() throws Exception {
        MainActivity activity = openPicker();
        ErrorView error = awaitScreen(activity, ErrorView.class);
        assertEquals("No devices found", ((TextView) error.findViewById(R.id.errorTitle)).getText().toString());
        assertEquals(activity.getString(R.string.no_devices_found_message),
                ((TextView) error.findViewById(R.id.errorSubtitle)).getText().toString());
    }
}
