/*
 * Fills a BaseRelativeLayout's progress fields from its inflated views and clears them on unbind.
 * Both lookups are optional, so an id absent from the layout leaves the field null instead of
 * failing.
 */
package com.soldeno.android.util.widget;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.soldeno.android.R;

public class BaseRelativeLayout$$ViewBinder<T extends com.soldeno.android.util.widget.BaseRelativeLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.progress, null);
    target.progress = view;
    view = finder.findOptionalView(source, R.id.progressBar, null);
    // The description string names the field in the error raised if the found view is not a
    // ProgressBar.
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    target.progress = null;
    target.progressBar = null;
  }
}
