package com.soldeno.android.shared.util.lifecycle;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

import mortar.ViewPresenter;

/**
 * A ViewPresenter with shortcuts to its view's context. Call them only while a view is taken.
 */
public class BaseViewPresenter<V extends View> extends ViewPresenter<V> {

    @Inject
    InputMethodManager inputMethodManager;

    protected Context getContext() {
        return getView().getContext();
    }

    protected String getString(int resId) {
        return getContext().getString(resId);
    }
}
