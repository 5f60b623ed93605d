/*
 * Tests the terms screen that launch leads to while no accepted flag is stored. confirm clicks one
 * of the screen's buttons, checks the message in the confirmation dialog, and clicks the given
 * dialog button. A confirmed accept stores the flag and opens the remote. A cancelled decline
 * changes nothing, while a confirmed decline removes the flag and finishes the activity.
 */
package com.soldeno.android.screen.terms;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.soldeno.android.R;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.screen.roku.RokuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Accept and Decline on the terms screen each ask to confirm in a dialog first. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest extends RokuTestSupport {

    private final SharedPreferences prefs =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * No accepted flag is stored, so after the 3 s splash the app shows the terms.
     */
    private TermsView showTerms(MainActivity activity) throws Exception {
        advance(3000);
        return awaitScreen(activity, TermsView.class);
    }

    /** Clicks the terms screen's button, then the confirming dialog's button. */
    private static void confirm(TermsView terms, int button, int dialogButton, String message) {
        terms.findViewById(button).performClick();
        // The most recently shown dialog; the cast fails unless it is a support AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(dialogButton).performClick();
        // Lets work posted by the dialog click run before the caller checks its effects.
        advance(0);
    }

    @Test
    public void acceptConfirmedStoresTheFlagAndOpensTheRemote() throws Exception {
        MainActivity activity = launchPhone();
        TermsView terms = showTerms(activity);
        assertTrue(((TextView) terms.findViewById(R.id.content)).getText().toString()
                .startsWith("This app turns your phone into a remote control"));

        confirm(terms, R.id.accept, DialogInterface.BUTTON_POSITIVE, activity.getString(R.string.terms_dialog_message));
        assertTrue(prefs.getBoolean("EULA_KEY", false));
        awaitScreen(activity, RokuView.class);
    }

    @Test
    public void declineConfirmedRemovesTheFlagAndClosesTheApp() throws Exception {
        MainActivity activity = launchPhone();
        TermsView terms = showTerms(activity);
        // The flag is set after the terms are shown, so the decline has a flag to remove.
        prefs.edit().putBoolean("EULA_KEY", true).commit();
        String message = activity.getString(R.string.terms_dialog_decline_message);

        // The negative button is the dialog's cancel.
        confirm(terms, R.id.decline, DialogInterface.BUTTON_NEGATIVE, message); // cancel: nothing changes
        assertTrue(prefs.contains("EULA_KEY"));
        assertFalse(activity.isFinishing());

        confirm(terms, R.id.decline, DialogInterface.BUTTON_POSITIVE, message);
        assertFalse(prefs.contains("EULA_KEY"));
        assertTrue(activity.isFinishing());
    }
}
