/*
 * Binds SelectDeviceView's recyclerView field to the view with id recyclerView after the base
 * layout's own bindings, and clears it again on unbind.
 */
package com.soldeno.android.screen.select_device;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.soldeno.android.R;
import com.soldeno.android.util.widget.BaseRelativeLayout$$ViewBinder;

public class SelectDeviceView$$ViewBinder<T extends SelectDeviceView> extends BaseRelativeLayout$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an exception naming the field when the layout has no such view.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.recyclerView = null;
  }
}
