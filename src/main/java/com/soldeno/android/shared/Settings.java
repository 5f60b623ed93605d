/*
 * Reads and writes the swipe navigation behaviour in the app's default shared preferences, stored
 * under SoldenoConstants.PREF_NAVIGATION_BEHAVIOR as the enum's lowercase string. The class offers
 * only static helpers, and its private constructor throws, so it can't be instantiated.
 */
package com.soldeno.android.shared;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.soldeno.android.shared.roku.view.RokuNavigationBehavior;

public final class Settings {

    private Settings() {
        throw new UnsupportedOperationException("not supported");
    }

    public static final String ENVIRONMENT = "environment";
    public static final String USER_ACCOUNT = "userAccount";

    public static RokuNavigationBehavior getSwipeDirection(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String prefval = preferences.getString(SoldenoConstants.PREF_NAVIGATION_BEHAVIOR,
                RokuNavigationBehavior.SWIPE_NATURAL.toString());

        RokuNavigationBehavior behavior = RokuNavigationBehavior.getValueOf(prefval);
        // An unrecognised stored string maps to UNDEFINED, so it falls back to SWIPE_NATURAL just
        // as a missing key does.
        if (RokuNavigationBehavior.UNDEFINED.equals(behavior)) {
            behavior = RokuNavigationBehavior.SWIPE_NATURAL;
        }

        return behavior;
    }

    public static void setSwipeDirection(Context context, RokuNavigationBehavior behavior) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously and blocks until the value is stored; behavior must not be
        // null.
        preferences.edit().putString(SoldenoConstants.PREF_NAVIGATION_BEHAVIOR, behavior.toString()).commit();
    }

}
