/*
 * Dagger module that supplies Android framework objects built from the injected Application. It
 * provides the default shared preferences and four system services, each looked up by its Context
 * name and cast to its manager type. No provider has a scope, so Dagger calls it again for each
 * injection.
 */
package com.soldeno.android.shared.android;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;

import dagger.Module;
import dagger.Provides;

@Module
public class AndroidModule {

    @Provides
    SharedPreferences provideSharedPreferences(Application application) {
        // Uses the application context, so the object isn't tied to an activity; it reads the same
        // default preference file that Settings uses.
        return PreferenceManager.
                getDefaultSharedPreferences(application.getApplicationContext());
    }

    @Provides
    LayoutInflater provideLayoutInflater(Application application) {
        return (LayoutInflater) application.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Provides
    InputMethodManager provideInputMethodManager(Application application) {
        return (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides
    ActivityManager provideActivityManager(Application application) {
        return (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    WifiManager provideWifiManager(Application application) {
        return (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
    }

}
