/*
 * Drives the phone app from launch to the about screen and checks what that screen shows and
 * starts. openAbout marks the terms as accepted, launches the app and waits out the splash onto
 * the remote, then picks About from the menu. Each test starts from there. One test reads the
 * version lines and follows the help row to a browser intent. The other opens the terms, privacy
 * and legal documents in turn, returning with Back after each.
 */
package com.soldeno.android.screen.about;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.soldeno.android.R;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.screen.roku.RokuView;
import com.soldeno.android.screen.terms.TermsView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The about screen's version lines, its help link and the three documents it opens. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends RokuTestSupport {

    /**
     * Reads the text of the view with the given id under the given view; the cast fails if that id
     * names a view that is not a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private MainActivity openAbout() throws Exception {
        // With the terms flag set before launch, the app goes from the splash straight to the
        // remote instead of the terms screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("EULA_KEY", true).commit();
        MainActivity activity = launchPhone();
        // Moves the clock past the 3 s splash so the app can leave it.
        advance(3000);
        awaitScreen(activity, RokuView.class);
        shadowOf(activity).clickMenuItem(R.id.menu_about);
        awaitScreen(activity, AboutView.class);
        return activity;
    }

    @Test
    public void showsTheVersionAndHelpOpensTheBrowser() throws Exception {
        MainActivity activity = openAbout();
        assertEquals("Version 1.0.1", text(screen(activity), R.id.versionTitle));
        assertEquals("buildTime:2015-12-30T00:56Z, sha:6318a47", text(screen(activity), R.id.versionSummary));

        screen(activity).findViewById(R.id.helpItem).performClick();
        // Robolectric records the intent the click started instead of opening a browser; this
        // reads it back.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://remote-app.example/help/android", browser.getDataString());
    }

    @Test
    public void termsPrivacyAndLegalOpenTheirDocuments() throws Exception {
        MainActivity activity = openAbout();
        int[] items = {R.id.termsItem, R.id.privacyItem, R.id.legalItem};
        String[] starts = {"This app turns your phone into a remote control", "Privacy Policy", "Legal Notices"};
        // The three arrays are indexed together by doc, so each item stays paired with its
        // expected opening text and its expected button state.
        for (int doc = 0; doc < 3; doc++) {
            screen(activity).findViewById(items[doc]).performClick();
            TermsView terms = awaitScreen(activity, TermsView.class);
            // The whole content is passed as the failure message, so a mismatch shows what was
            // actually displayed.
            assertTrue(text(terms, R.id.content), text(terms, R.id.content).startsWith(starts[doc]));
            // Only the terms document, at doc 0, shows the accept and decline buttons; privacy and
            // legal hide them.
            assertEquals(doc == 0 ? View.VISIBLE : View.GONE, terms.findViewById(R.id.buttons).getVisibility());
            // The about screen must be back before the next item can be found on it.
            activity.onBackPressed();
            awaitScreen(activity, AboutView.class);
        }
    }
}
