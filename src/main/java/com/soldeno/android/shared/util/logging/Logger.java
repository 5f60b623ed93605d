package com.soldeno.android.shared.util.logging;

import android.util.Log;

/**
 * Writes to the Android log, tagged with the simple name of the class it was made for.
 */
public final class Logger {

    private final String tag;

    private Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger(Class<?> type) {
        return new Logger(type.getSimpleName());
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
