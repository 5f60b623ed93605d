/*
 * Binds LaunchAppView's recyclerView field to the view with id recyclerView, after the base binder
 * has run, and sets it back to null on unbind. If the view is missing, the failure message names
 * the field.
 */
package com.soldeno.android.screen.launch_app;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.soldeno.android.R;
import com.soldeno.android.util.widget.BaseRelativeLayout$$ViewBinder;

public class LaunchAppView$$ViewBinder<T extends LaunchAppView> extends BaseRelativeLayout$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
