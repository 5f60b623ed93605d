/*
 * Base activity that gives each instance its own ToolbarOwner and a MortarScope field for
 * subclasses to set. Its onCreate only calls the superclass.
 */
package com.soldeno.android.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.soldeno.android.toolbar.ToolbarOwner;

import mortar.MortarScope;

public abstract class BaseActivity extends AppCompatActivity implements ToolbarOwner.Activity {

    public final ToolbarOwner toolbarOwner = new ToolbarOwner();
    protected MortarScope mortarScope;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
