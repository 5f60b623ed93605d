package com.soldeno.android;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.ayvazj.soldeno.RokuSearchResult;
import com.github.ayvazj.soldeno.RokuWifiDiscovery;
import com.google.android.gms.wearable.Wearable;
import com.soldeno.android.screen.main.MainActivity;
import com.soldeno.android.shared.util.dagger.DaggerService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import roku.standin.RokuDeviceStandIn;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: runs the Roku device stand-in on the loopback SSDP address that the build sets
 * (system property roku.ssdp.address), and lets the main looper run while a condition is awaited.
 */
public abstract class RokuTestSupport {

    protected RokuDeviceStandIn roku;

    /** How many stand-in devices answer discovery; 0 runs none. */
    protected int devices() {
        return 1;
    }

    @Before
    public void startRoku() throws Exception {
        Wearable.sentMessages.clear();
        if (devices() > 0) {
            roku = RokuDeviceStandIn.start(System.getProperty("roku.ssdp.address"), devices());
        }
    }

    @After
    public void stopRoku() {
        if (roku != null) {
            roku.stop();
        }
    }

    /** Starts the phone app's launcher activity, as the launcher would. */
    public static MainActivity launchPhone() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The view of the screen that the phone app shows now. */
    public static View screen(Activity activity) {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.screen_container);
        return container.getChildCount() == 0 ? null : container.getChildAt(0);
    }

    /** Waits until the phone app shows a screen of the given view class, and returns it. */
    public static <V extends View> V awaitScreen(final Activity activity, final Class<V> viewClass) throws Exception {
        await(viewClass.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return viewClass.isInstance(screen(activity));
            }
        });
        return viewClass.cast(screen(activity));
    }

    /** Runs the services started so far, as Android would: each is created and handed its intent. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(service, intent).create().startCommand(0, 1);
        }
    }

    /** Runs the main looper (due tasks only) until the condition holds, for at most 10 s. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets the main looper's clock run on by the given time. */
    public static void advance(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The texts that a person sees in the view tree, one line per visible text view. */
    public static String screenText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Finds the stand-in device "STANDIN<device>" and saves it as the selected Roku (PREF_ROKU_SELECTED). */
    public static RokuSearchResult saveRoku(int device) {
        Application app = RuntimeEnvironment.getApplication();
        List<RokuSearchResult> found = new ArrayList<>();
        new RokuWifiDiscovery(app).searchForDevicesOnNetwork(found::addAll);
        for (RokuSearchResult result : found) {
            if (result.uuid.endsWith("STANDIN" + device)) {
                ((MobileApplicationComponent) DaggerService.getDaggerComponent(app))
                        .jsonSharedPreferencesRepository().putObject("PREF_ROKU_SELECTED", result);
                return result;
            }
        }
        throw new AssertionError("stand-in Roku " + device + " not found in " + found.size() + " results");
    }

    /** A tap (dx = dy = 0) or a 100 ms swipe by (dx, dy) with one or two fingers, in the touch area. */
    public static void gesture(View view, int fingers, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 3f;
        float y = view.getHeight() / 3f;
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(view, t, t, MotionEvent.ACTION_DOWN, 1, x, y);
        if (fingers == 2) {
            touch(view, t, t + 10, MotionEvent.ACTION_POINTER_DOWN | second, 2, x, y);
        }
        touch(view, t, t + 50, MotionEvent.ACTION_MOVE, fingers, x + dx / 2, y + dy / 2);
        if (fingers == 2) {
            touch(view, t, t + 100, MotionEvent.ACTION_POINTER_UP | second, 2, x + dx, y + dy);
        }
        touch(view, t, t + 100, MotionEvent.ACTION_UP, 1, x + dx, y + dy);
    }

    /** Dispatches one event with the given pointers, 40 px apart, the first at (x, y). */
    public static void touch(View view, long downTime, long time, int action, int pointers, float x, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + 40 * i;
            coords[i].y = y;
        }
        MotionEvent event = MotionEvent.obtain(downTime, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0,
                InputDevice.SOURCE_TOUCHSCREEN, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
