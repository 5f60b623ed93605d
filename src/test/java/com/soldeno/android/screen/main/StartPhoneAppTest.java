package com.soldeno.android.screen.main;

import android.os.SystemClock;
import android.preference.PreferenceManager;

import com.soldeno.android.R;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.roku.RokuView;
import com.soldeno.android.screen.splash.SplashView;
import com.soldeno.android.screen.terms.TermsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The app starts on the splash screen, then goes to the terms while they are not accepted, else
 * to the remote. Also the README's start command for the phone app: it prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPhoneAppTest extends RokuTestSupport {

    @Test
    public void startsOnSplashThenShowsTermsUntilAccepted() throws Exception {
        long started = SystemClock.uptimeMillis();
        MainActivity activity = launchPhone();
        long shown = SystemClock.uptimeMillis();
        assertTrue(screen(activity) instanceof SplashView);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(1f, screen(activity).findViewById(R.id.txtSplashTitle).getAlpha(), 0f);
        System.out.println("== Phone app, splash screen ==\n" + screenText(activity.getWindow().getDecorView()));

        // The splash was shown between started and shown (the window's first frames take time here).
        advance(started + 2999 - SystemClock.uptimeMillis());
        assertTrue(screen(activity) instanceof SplashView);
        advance(shown + 3000 - SystemClock.uptimeMillis());
        awaitScreen(activity, TermsView.class);
        assertFalse(activity.getSupportActionBar().isShowing());
        System.out.println("== Phone app after 3 s ==\n" + screenText(activity.getWindow().getDecorView()));
    }

    @Test
    public void goesToTheRemoteOnceTermsAreAccepted() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("EULA_KEY", true).commit();
        MainActivity activity = launchPhone();
        advance(3000);
        awaitScreen(activity, RokuView.class);
        System.out.println("== Phone app, remote ==\n" + screenText(activity.getWindow().getDecorView()));
    }
}
