package com.soldeno.android.shared.util.dagger;

import android.content.Context;

/**
 * Name under which a Mortar scope holds its Dagger component. Contexts built from the scope hand
 * it out through getSystemService.
 */
public final class DaggerService {
    public static final String SERVICE_NAME = DaggerService.class.getName();

    private DaggerService() {
    }

    /**
     * The component of the nearest scope holding one, or null when the context has none.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getDaggerComponent(Context context) {
        return (T) context.getSystemService(SERVICE_NAME);
    }
}
