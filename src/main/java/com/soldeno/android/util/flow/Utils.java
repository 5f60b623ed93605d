package com.soldeno.android.util.flow;

import android.content.Context;

import flow.Direction;
import flow.Flow;

public final class Utils {

    private Utils() {
    }

    /**
     * Puts the screen in place of the top of Flow's history, so Back does not return to the
     * screen it replaces.
     */
    public static void replaceTop(Context context, Object screen) {
        Flow.get(context).replaceTop(screen, Direction.REPLACE);
    }
}
