/*
 * Binds ErrorView's two TextView fields to the views with ids errorTitle and errorSubtitle, after
 * the base layout binder has bound its own fields. findRequiredView fails with the quoted field
 * text if a view is missing.
 */
package com.soldeno.android.screen.error;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldeno.android.R;
import com.soldeno.android.util.widget.BaseRelativeLayout$$ViewBinder;

public class ErrorView$$ViewBinder<T extends ErrorView> extends BaseRelativeLayout$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.errorTitle, "field 'txtTitle'");
    target.txtTitle = finder.castView(view, R.id.errorTitle, "field 'txtTitle'");
    view = finder.findRequiredView(source, R.id.errorSubtitle, "field 'txtSubtitle'");
    target.txtSubtitle = finder.castView(view, R.id.errorSubtitle, "field 'txtSubtitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Unbind clears both fields, so setTitle or setSubTitle would hit null after this.
    target.txtTitle = null;
    target.txtSubtitle = null;
  }
}
