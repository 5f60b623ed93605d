/*
 * Test-host stand-in for RxJava 1.1.0's rx.internal.util.PlatformDependent, first on the test class
 * path. The original probes for Android by loading android.os.Build$VERSION through the system class
 * loader, which under Robolectric lies outside the sandbox: there that class cannot initialise (it
 * needs native code) and the error is not caught. This copy answers from the sandbox's Build.VERSION,
 * as the original does on a device.
 */
package rx.internal.util;

import android.os.Build;

public final class PlatformDependent {
    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;

    public static boolean isAndroid() {
        return true;
    }

    public static int getAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
