/*
 * Starts with the inverted swipe setting stored, opens Settings from the remote's menu, and
 * toggles the swipe direction twice: first through the row, then through the checkbox. After each
 * toggle, assertStoredAndSynced checks the stored preference value. It also checks that, once the
 * started services run, exactly one message with the path /settings/ plus that value reaches the
 * watch.
 */
package com.soldeno.android.screen.settings;

import android.app.Application;
import android.preference.PreferenceManager;
import android.widget.CheckBox;

import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Wearable;
import com.soldeno.android.R;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.screen.roku.RokuView;
import com.soldeno.android.shared.Settings;
import com.soldeno.android.shared.roku.view.RokuNavigationBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The swipe-direction row and checkbox store the setting and sync it to the watch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends RokuTestSupport {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void rowAndCheckboxStoreTheSwipeDirectionAndSyncItToTheWatch() throws Exception {
        // Because the inverted setting is stored before launch, the checkbox starts unchecked;
        // checked stands for natural swipes.
        Settings.setSwipeDirection(app, RokuNavigationBehavior.SWIPE_INVERTED);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("EULA_KEY", true).commit();
        MainActivity activity = launchPhone();
        advance(3000);
        awaitScreen(activity, RokuView.class);
        shadowOf(activity).clickMenuItem(R.id.menu_settings);
        SettingsView settings = awaitScreen(activity, SettingsView.class);
        CheckBox checkbox = (CheckBox) settings.findViewById(R.id.swipeDirectionCheckbox);
        assertFalse(checkbox.isChecked());

        // Clicking the row, not only the checkbox, toggles the setting.
        settings.findViewById(R.id.swipeDirectionItem).performClick();
        assertTrue(checkbox.isChecked());
        assertStoredAndSynced("swipe_natural");

        advance(100);
        checkbox.performClick();
        assertFalse(checkbox.isChecked());
        assertStoredAndSynced("swipe_inverted");
    }

    private void assertStoredAndSynced(String value) throws Exception {
        assertEquals(value, PreferenceManager.getDefaultSharedPreferences(app).getString("PREF_NAVIGATION_BEHAVIOR", null));
        // Clearing earlier messages makes the size check count only the sync caused by this
        // change.
        Wearable.sentMessages.clear();
        // Robolectric only records started services until runStartedServices runs them, so the
        // sync message is sent here.
        runStartedServices();
        await("/settings/" + value, () -> Wearable.sentMessages.size() == 1);
        MessageEvent sent = Wearable.sentMessages.get(0);
        assertEquals("/settings/" + value, sent.getPath());
    }
}
