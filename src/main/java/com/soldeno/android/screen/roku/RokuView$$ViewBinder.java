/*
 * Binds RokuView's navigation field to the rokuNavigationView view after the base class binds its
 * own fields. findRequiredView fails if that id is missing from the inflated layout. Unbind clears
 * the field after the base unbind.
 */
package com.soldeno.android.screen.roku;

import android.view.View;

import butterknife.ButterKnife;

import com.soldeno.android.R;
import com.soldeno.android.shared.roku.view.RokuNavigationView;
import com.soldeno.android.util.widget.BaseRelativeLayout$$ViewBinder;

public class RokuView$$ViewBinder<T extends RokuView> extends BaseRelativeLayout$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rokuNavigationView, "field 'rokuNavigationView'");
    target.rokuNavigationView = finder.castView(view, R.id.rokuNavigationView, "field 'rokuNavigationView'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.rokuNavigationView = null;
  }
}
