/*
 * Shared string constants: names paired with matching slash-prefixed paths, and the key names of
 * shared-preference entries.
 */
package com.soldeno.android.shared;

public class SoldenoConstants {

    public static final String SETTINGS_KEY = "Settings";
    public static final String SETTINGS_PATH = "/settings";

    public static final String ROKU_PRESSKEY_KEY = "RokuKey";
    public static final String ROKU_PRESSKEY_PATH = "/rokukey";

    public static final String ROKU_LAUNCHAPP_PATH = "/launch";

    public static final String APP_INFO_KEY = "net.keditek.android.soldeno.roku.key.appInfo";
    public static final String APP_INFO_PATH = "/appInfo";

    public static final String IMAGE_KEY = "image";
    public static final String IMAGE_PATH = "/image";


    /*
     * Shared Preferences
     */

    public static final String PREF_ROKU_SELECTED = "PREF_ROKU_SELECTED";
    public static final String PREF_ROKU_APPINFO = "PREF_ROKU_APPINFO";
    public static final String EULA_KEY = "EULA_KEY";

    /**
     * Key under which Settings stores the swipe navigation behaviour string.
     */
    public static final String PREF_NAVIGATION_BEHAVIOR = "PREF_NAVIGATION_BEHAVIOR";

}
