package com.soldeno.android.shared;

import android.app.Application;

import mortar.MortarScope;

/**
 * Base of the phone and watch applications. The subclass builds the root Mortar scope in onCreate;
 * from then on its services are found through getSystemService before the platform's.
 */
public abstract class SoldenoApplication extends Application {

    protected MortarScope mortarScope;

    @Override
    public Object getSystemService(String name) {
        if (mortarScope != null && mortarScope.hasService(name)) {
            return mortarScope.getService(name);
        }
        return super.getSystemService(name);
    }
}
