/*
 * Drives RokuRemoteService through its intent factories and checks what reaches the roku recorder
 * of RokuTestSupport, whose received() list holds request paths. With a saved Roku, a key intent
 * and a launch intent become a keypress and a launch request. Without one, a valid key starts
 * MainActivity once, while undefined, null and app-less intents start nothing and send nothing.
 */
package com.soldeno.android.service;

import android.app.Application;
import android.content.Intent;

import com.github.ayvazj.soldeno.RokuKey;
import com.soldeno.android.RokuTestSupport;
import com.soldeno.android.screen.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** RokuRemoteService presses keys and launches channels on the saved Roku, else opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class RokuRemoteServiceTest extends RokuTestSupport {

    @Test
    public void keyPressAndLaunchReachTheSavedRoku() throws Exception {
        // Stores a Roku before any intent is sent, so the service goes to the network instead of
        // opening MainActivity.
        saveRoku(1);
        Application app = RuntimeEnvironment.getApplication();
        // The key goes by its protocol name: RokuKey.UP is expected as "keypress/Up", and the
        // launch id "12" as "launch/12".
        app.startService(RokuRemoteService.newIntent(app, RokuKey.UP));
        app.startService(RokuRemoteService.newLaunchAppIntent(app, "12"));
        runStartedServices();
        // containsAll rather than equality, so the check holds in whatever order the two requests
        // arrive.
        await("key press and launch", () -> roku.received().containsAll(Arrays.asList("keypress/Up", "launch/12")));
    }

    @Test
    public void withoutSavedRokuAKeyOpensMainActivityAndUnknownOrAbsentOnesDoNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // One service instance handles the intents in order, as Android does with a running service.
        ServiceController<RokuRemoteService> service = Robolectric.buildService(RokuRemoteService.class).create();
        // The three intents that must do nothing come before SELECT, so the assertNull below
        // catches any of them that also opened MainActivity.
        Intent[] intents = {RokuRemoteService.newIntent(app, RokuKey.UNDEFINED),
                RokuRemoteService.newIntent(app, (RokuKey) null), RokuRemoteService.newLaunchAppIntent(app, null),
                RokuRemoteService.newIntent(app, RokuKey.SELECT)};
        for (int i = 0; i < intents.length; i++) {
            // startId runs from 1 to 4, one per intent, as Android numbers successive start
            // commands.
            service.withIntent(intents[i]).startCommand(0, i + 1);
        }
        List<Intent> started = new ArrayList<>();
        // add returns true, so the wait ends at the first non-null started activity, which is kept
        // in the list.
        await("MainActivity started", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && started.add(next);
        });
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
        // The flags are compared exactly; NEW_TASK is required for an activity started from a
        // service context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.get(0).getFlags());
        assertNull(shadowOf(app).getNextStartedActivity());
        // No request at all reaches the Roku, since none is saved.
        assertEquals(0, roku.received().size());
    }
}
