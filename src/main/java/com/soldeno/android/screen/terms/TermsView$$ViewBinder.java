/*
 * Binds a TermsView's layout children. The content TextView and the buttons container are looked
 * up by id and stored on the view. The decline and accept children get click listeners that call
 * onClick_decline and onClick_accept. The superclass binder runs first in both bind and unbind.
 */
package com.soldeno.android.screen.terms;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.soldeno.android.R;
import com.soldeno.android.util.widget.BaseRelativeLayout$$ViewBinder;

public class TermsView$$ViewBinder<T extends TermsView> extends BaseRelativeLayout$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with the given id, so all four ids used
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.buttons, "field 'buttons'");
    target.buttons = view;
    view = finder.findRequiredView(source, R.id.decline, "method 'onClick_decline'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_decline(
            p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.accept, "method 'onClick_accept'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_accept(
            p0
          );
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the two fields are cleared; the click listeners stay set on the decline and accept
    // views.
    target.content = null;
    target.buttons = null;
  }
}
