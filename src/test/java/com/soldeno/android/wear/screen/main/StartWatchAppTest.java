/*
 * Starts the watch MainActivity as the launcher would and checks the remote and its exit path. The
 * navigation view inside watch_view_stub is shown, "/appInfo" is the one message sent on start,
 * and swipes go out as key names. A long press opens the DismissOverlayView with "Exit", and a tap
 * on it finishes the activity without sending anything. The last test covers launcher starts of an
 * activity that is not its task root, which close at once, while other starts go ahead.
 */
package com.soldeno.android.wear.screen.main;

import android.content.Intent;
import android.os.SystemClock;
import android.support.wearable.view.DismissOverlayView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.soldeno.android.shared.roku.view.RokuNavigationView;
import com.soldeno.android.wear.R;
import com.soldeno.android.wear.WatchTestSupport;
import com.soldeno.android.wear.WearSoldenoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The watch app starts on the remote, asks the phone for the channel list once connected and
 * sends the keys of its gestures to the phone; also the README's start command for the watch app
 * (it prints what the screen shows). A long press shows the exit overlay, a tap on it closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearSoldenoApplication.class)
public class StartWatchAppTest extends WatchTestSupport {

    @Test
    public void startsOnTheRemoteAndSendsGesturesToThePhone() {
        MainActivity activity = launchWatch();
        // Prints the screen's text, so a run of this test shows what the watch displays.
        System.out.println("== Watch app, remote ==\n" + screenText(activity.getWindow().getDecorView()));
        // Looked up inside the stub, which inflates the round or rectangular layout only once
        // attached.
        View remote = activity.findViewById(R.id.watch_view_stub).findViewById(R.id.rokuNavigationView);
        assertTrue(remote instanceof RokuNavigationView && remote.isShown());
        // Before any gesture, exactly one message is sent: the request for the channel list.
        assertEquals(Arrays.asList("/appInfo"), sentPaths());

        // An upward move, then a rightward one, give "Up" and "Right" in that order under the
        // default natural swipe setting.
        gesture(remote, 1, 0, -200);
        gesture(remote, 1, 200, 0);
        assertEquals(Arrays.asList("/appInfo", "Up", "Right"), sentPaths());
    }

    @Test
    public void longPressShowsTheExitOverlayWhichClosesTheAppWhenTapped() {
        MainActivity activity = launchWatch();
        advance(3000); // the intro overlay of the first start hides
        DismissOverlayView overlay = (DismissOverlayView) activity.findViewById(R.id.dismiss_overlay);
        // Hidden once the intro has timed out, so a later isShown can only come from the long
        // press.
        assertFalse(overlay.isShown());

        long down = SystemClock.uptimeMillis();
        // Only a down event with no up: the press stays held while the clock moves past the
        // long-press timeout.
        touch(activity.findViewById(R.id.rokuNavigationView), down, down, MotionEvent.ACTION_DOWN, 1, 100, 100);
        advance(ViewConfiguration.getLongPressTimeout());
        assertTrue(overlay.isShown());
        // The text is "Exit", not the intro, so show() has replaced it.
        assertEquals("TextView: Exit\n", screenText(overlay));
        assertFalse(activity.isFinishing());

        // The tap finishes the activity; the long press sent no key, so the sent list still holds
        // only "/appInfo".
        overlay.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("/appInfo"), sentPaths());
    }

    @Test
    public void aLauncherStartOutsideTheTaskRootClosesAtOnce() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<MainActivity> copy = Robolectric.buildActivity(MainActivity.class, launcher);
        // A launcher intent and a non-root task: the activity already finishes in onCreate, so
        // only create() is run, then destroy() releases it.
        shadowOf(copy.get()).setIsTaskRoot(false);
        assertTrue(copy.create().get().isFinishing());
        copy.destroy();

        // The same non-root state with a plain intent, taken through full setup, does not finish,
        // so the rule applies only to launcher starts.
        ActivityController<MainActivity> other = Robolectric.buildActivity(MainActivity.class, new Intent());
        shadowOf(other.get()).setIsTaskRoot(false);
        assertFalse(other.setup().get().isFinishing());
    }
}
