/*
 * Checks the watch's ChannelsActivity against phone messages played through WatchTestSupport. A
 * double tap on the remote's navigation view starts it, and each channel of an "/appInfo" list
 * becomes one page of channel_pager. Each page's image keeps the placeholder until an "/image"
 * message for its id arrives, and a tap on a page sends "/launch/<id>" and finishes only the
 * channels screen. The second test sends lists and an icon before the activity exists, so what it
 * shows must come from state kept on the watch, and a later list must rebuild the pages.
 */
package com.soldeno.android.wear.screen.channel;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.soldeno.android.wear.R;
import com.soldeno.android.wear.WatchTestSupport;
import com.soldeno.android.wear.WearSoldenoApplication;
import com.soldeno.android.wear.screen.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A double tap on the remote opens the channels, one page per channel the phone sent, each with
 * a placeholder until its icon comes; a tap on a page launches the channel and closes the page.
 * A list and icons that came earlier are shown at once, and a newer list replaces the pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WearSoldenoApplication.class)
public class ChannelsActivityTest extends WatchTestSupport {

    @Test
    public void doubleTapOpensTheChannelsAndATapLaunchesOne() {
        // The remote sends "/appInfo" on start, which is why that path leads the sent list later.
        MainActivity remote = launchWatch();
        View navigation = remote.findViewById(R.id.rokuNavigationView);
        // Two gestures with no movement, 100 ms apart on the test clock, make the double tap.
        gesture(navigation, 1, 0, 0);
        advance(100);
        gesture(navigation, 1, 0, 0);
        // The remote only requests the activity; it is built here from the recorded intent.
        Intent intent = shadowOf(remote).getNextStartedActivity();
        assertEquals(ChannelsActivity.class.getName(), intent.getComponent().getClassName());
        ChannelsActivity activity = Robolectric.buildActivity(ChannelsActivity.class, intent).setup().get();

        // The list arrives after setup, so the pages have to be added while the screen is live.
        fromPhone("/appInfo", channels("11", "News", "12", "Movies"));
        System.out.println("== Watch app, channels ==\n" + screenText(activity.getWindow().getDecorView()));
        // One TextView line per channel, in the list's order, so two lines mean exactly two pages.
        assertEquals("TextView: News\nTextView: Movies\n", screenText(activity.getWindow().getDecorView()));
        // Page 1 (Movies, id 12) has no icon yet.
        assertPlaceholder(image(activity, 1));

        // The icon is for id 12 only: page 0 (id 11) keeps its placeholder, and a height of 3
        // shows page 1 now holds the decoded 2x3 bitmap.
        fromPhone("/image", icon("12", 2, 3));
        assertPlaceholder(image(activity, 0));
        assertEquals(3, ((BitmapDrawable) image(activity, 1).getDrawable()).getBitmap().getHeight());

        page(activity, 1).performClick();
        // The launch reaches the phone as a path ending in the page's id, after the initial
        // request, with nothing else sent.
        assertEquals(Arrays.asList("/appInfo", "/launch/12"), sentPaths());
        // The finish is checked only after advance(0), which lets tasks already due on the main
        // looper run.
        advance(0);
        assertTrue(activity.isFinishing());
        assertFalse(remote.isFinishing());
    }

    @Test
    public void showsTheLatestListAndIconsFromThePhone() {
        // The second list replaces the first, so News never shows; the icon is for 13, the second
        // page.
        fromPhone("/appInfo", channels("11", "News"));
        fromPhone("/appInfo", channels("12", "Movies", "13", "Music"));
        fromPhone("/image", icon("13", 4, 4));
        // Built with no intent and after all the messages, so the screen must take the kept list
        // and icon at creation.
        ChannelsActivity activity = Robolectric.buildActivity(ChannelsActivity.class).setup().get();
        assertEquals("TextView: Movies\nTextView: Music\n", screenText(activity.getWindow().getDecorView()));
        assertPlaceholder(image(activity, 0));
        assertTrue(image(activity, 1).getDrawable() instanceof BitmapDrawable);

        // A one-channel list rebuilds the pages to one, and the icon of 13 received earlier is
        // shown again without being resent.
        fromPhone("/appInfo", channels("13", "Music"));
        assertEquals("TextView: Music\n", screenText(activity.getWindow().getDecorView()));
        assertTrue(image(activity, 0).getDrawable() instanceof BitmapDrawable);
    }

    private static View page(ChannelsActivity activity, int index) {
        // Pages are the pager's direct children in order, so index matches the position in the
        // latest list.
        return ((ViewGroup) activity.findViewById(R.id.channel_pager)).getChildAt(index);
    }

    private static ImageView image(ChannelsActivity activity, int index) {
        return (ImageView) page(activity, index).findViewById(R.id.channel_image);
    }

    private static void assertPlaceholder(ImageView image) {
        Drawable drawable = image.getDrawable();
        // The placeholder is recognised by the resource id its drawable was created from; a
        // decoded bitmap carries no such id.
        assertEquals(R.drawable.wear_channel_placeholder, shadowOf(drawable).getCreatedFromResId());
    }
}
