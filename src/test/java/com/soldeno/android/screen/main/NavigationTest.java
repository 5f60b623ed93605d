/*
 * Walks the remote's menu, where each of the four items opens its screen. Returning alternates
 * between the toolbar's up arrow and the Back key, and one final Back on the remote finishes the
 * activity. After every move, assertToolbar checks three things: the toolbar shows the app title,
 * it shows the up arrow, and the menu items are visible only on the remote.
 */
package com.soldeno.android.screen.main;

import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import com.soldeno.android.R;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.about.AboutView;
import com.soldeno.android.screen.launch_app.LaunchAppView;
import com.soldeno.android.screen.roku.RokuView;
import com.soldeno.android.screen.select_device.SelectDeviceView;
import com.soldeno.android.screen.settings.SettingsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The toolbar each screen sets, the remote's menu, and going back with the up arrow and the Back key. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends RokuTestSupport {

    /**
     * The order must match the screens array in the test, since both are indexed by the same i.
     */
    private static final int[] MENU = {R.id.menu_channels, R.id.menu_devices, R.id.menu_settings, R.id.menu_about};

    @Test
    public void remoteMenuOpensItsScreensAndUpOrBackReturnsThenBackLeaves() throws Exception {
        // With a Roku saved, the remote uses it without running discovery, so no picker interrupts
        // the walk.
        saveRoku(1);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("EULA_KEY", true).commit();
        MainActivity activity = launchPhone();
        advance(3000);
        awaitScreen(activity, RokuView.class);
        assertToolbar(activity, true);

        Class<?>[] screens = {LaunchAppView.class, SelectDeviceView.class, SettingsView.class, AboutView.class};
        for (int i = 0; i < MENU.length; i++) {
            shadowOf(activity).clickMenuItem(MENU[i]);
            awaitScreen(activity, screens[i].asSubclass(View.class));
            assertToolbar(activity, false);
            // Even i, for Channels and Settings, returns through the up arrow. Odd i, for Devices
            // and About, returns through Back. Both paths are covered twice.
            if (i % 2 == 0) {
                shadowOf(activity).clickMenuItem(android.R.id.home);
            } else {
                pressBack(activity);
            }
            awaitScreen(activity, RokuView.class);
            assertToolbar(activity, true);
        }
        // On the remote itself, Back has no screen to return to and finishes the activity.
        pressBack(activity);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends both a key down and a key up, since an Activity acts on Back at key up only after it
     * has seen the matching key down.
     */
    private static void pressBack(MainActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Shown with the app's title and the up arrow; the menu's items only on the remote. */
    private static void assertToolbar(MainActivity activity, boolean menu) {
        // Lets the work posted by the screen change run before the toolbar is read.
        advance(100);
        ActionBar bar = activity.getSupportActionBar();
        assertTrue(bar.isShowing());
        assertEquals(activity.getString(R.string.app_name), bar.getTitle());
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The menu is read from the Toolbar view the activity uses as its action bar.
        Menu options = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        for (int id : MENU) {
            // Every item's visibility must equal menu: all visible on the remote, all hidden
            // elsewhere.
            assertEquals(menu, options.findItem(id).isVisible());
        }
    }
}
