/*
 * Covers how the remote gets its Roku and how its input turns into key presses. devices() uses the
 * test's name to choose how many devices discovery finds. The first three tests cover three cases:
 * discovery saving a single device, discovery opening the picker for two, and a saved Roku being
 * used as it is. showRemote accepts the terms and waits out the splash. The gesture tests send
 * input through expect, which checks that the next command the Roku receives is the expected key.
 */
package com.soldeno.android.screen.roku;

import android.app.Application;
import android.preference.PreferenceManager;
import android.view.View;

import com.github.ayvazj.soldeno.RokuDeviceData;
import com.github.ayvazj.soldeno.RokuSearchResult;
import com.soldeno.android.MobileApplicationComponent;
import com.soldeno.android.R;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.screen.select_device.SelectDeviceView;
import com.soldeno.android.shared.Settings;
import com.soldeno.android.shared.roku.view.RokuNavigationBehavior;
import com.soldeno.android.shared.util.dagger.DaggerService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The remote finds or restores its Roku, and its gestures and buttons press keys on it. */
@RunWith(RobolectricTestRunner.class)
public class RokuScreenTest extends RokuTestSupport {

    @Rule public TestName test = new TestName();

    /** Two devices where discovery must open the picker or must not run at all, else one. */
    @Override
    protected int devices() {
        // Test names starting with "several" or "saved" get two devices; every other test gets
        // one.
        return test.getMethodName().matches("several.*|saved.*") ? 2 : 1;
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The application's own component, so the test reads the saved Roku and the device data
     * through the same repository and manager the app uses.
     */
    private final MobileApplicationComponent component = DaggerService.getDaggerComponent(app);

    private MainActivity showRemote() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("EULA_KEY", true).commit();
        MainActivity activity = launchPhone();
        advance(3000);
        awaitScreen(activity, RokuView.class);
        return activity;
    }

    private RokuSearchResult saved() {
        // Null while nothing is stored under the key, which severalDevicesFoundOpenThePicker
        // relies on.
        return component.jsonSharedPreferencesRepository().getObject("PREF_ROKU_SELECTED", RokuSearchResult.class);
    }

    private void awaitDeviceData(String modelName) throws Exception {
        AtomicReference<RokuDeviceData> data = new AtomicReference<>();
        // Device data arrives asynchronously, so the subscription keeps the latest value and the
        // test polls until one has come.
        component.rokuManager().subscribeToRokuDeviceData().subscribe(data::set);
        await("device data", () -> data.get() != null);
        // The model name shows which of the devices the app is talking to.
        assertEquals(modelName, data.get().modelName);
    }

    @Test
    public void oneDeviceFoundIsSavedAndUsed() throws Exception {
        MainActivity activity = showRemote();
        await("saved Roku", () -> saved() != null);
        assertEquals("uuid:roku:ecp:STANDIN1", saved().uuid);
        awaitDeviceData("Stand-in Roku 1");
        assertTrue(screen(activity) instanceof RokuView);
    }

    @Test
    public void severalDevicesFoundOpenThePicker() throws Exception {
        awaitScreen(showRemote(), SelectDeviceView.class);
        assertNull(saved());
    }

    @Test
    public void savedRokuIsUsedWithoutDiscovery() throws Exception {
        saveRoku(2);
        MainActivity activity = showRemote();
        awaitDeviceData("Stand-in Roku 2");
        // A discovery would find two devices and open the picker within 2 s.
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) {
            advance(20);
            Thread.sleep(20);
        }
        assertTrue(screen(activity) instanceof RokuView);
        assertEquals("uuid:roku:ecp:STANDIN2", saved().uuid);
    }

    @Test
    public void oneFingerSwipesFollowNaturalSettingTapSelectsAndButtonsPressTheirKeys() throws Exception {
        View nav = remoteNavigation();
        // Arguments are the finger count and the movement in x and y. A one-finger swipe 200 px
        // right sends Right under the default setting.
        expect("Right", () -> gesture(nav, 1, 200, 0));
        expect("Left", () -> gesture(nav, 1, -200, 0));
        expect("Up", () -> gesture(nav, 1, 0, -200));
        expect("Down", () -> gesture(nav, 1, 0, 200));
        // No movement counts as a tap, which sends Select.
        expect("Select", () -> gesture(nav, 1, 0, 0));
        expect("Back", () -> nav.findViewById(R.id.back).performClick());
        expect("Info", () -> nav.findViewById(R.id.info).performClick());
        expect("Home", () -> nav.findViewById(R.id.home).performClick());
    }

    @Test
    public void oneFingerSwipesInvertWithTheSettingTwoFingerGesturesSendPlaybackAndSystemKeys() throws Exception {
        // With the inverted setting, all four one-finger directions send the opposite key from the
        // natural setting.
        Settings.setSwipeDirection(app, RokuNavigationBehavior.SWIPE_INVERTED);
        View nav = remoteNavigation();
        expect("Left", () -> gesture(nav, 1, 200, 0));
        expect("Right", () -> gesture(nav, 1, -200, 0));
        expect("Down", () -> gesture(nav, 1, 0, -200));
        expect("Up", () -> gesture(nav, 1, 0, 200));
        expect("Rev", () -> gesture(nav, 2, 200, 0));
        expect("Fwd", () -> gesture(nav, 2, -200, 0));
        expect("Back", () -> gesture(nav, 2, 0, -200));
        expect("Home", () -> gesture(nav, 2, 0, 200));
        expect("Info", () -> gesture(nav, 2, 0, 0));
    }

    /** The remote's navigation view, once discovery has saved the one stand-in Roku. */
    private View remoteNavigation() throws Exception {
        // Saving the first device makes the remote use it at once, so every key press goes to it.
        saveRoku(1);
        return screen(showRemote()).findViewById(R.id.rokuNavigationView);
    }

    /** Runs the gesture, lets a pending tap be reported, runs the started services and awaits the key press. */
    private void expect(String key, Runnable gesture) throws Exception {
        // Commands already received are counted first, so only the command this gesture causes, at
        // index before, is checked.
        int before = roku.received().size();
        gesture.run();
        advance(500);
        runStartedServices();
        await("keypress/" + key, () -> roku.received().size() > before);
        // Only the first new command must match; any later commands are not checked.
        assertEquals("keypress/" + key, roku.received().get(before));
    }
}
