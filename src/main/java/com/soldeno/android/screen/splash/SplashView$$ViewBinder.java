/*
 * Binds the splash title TextView into SplashView after the base binder has run, failing if the
 * inflated layout lacks that id. On unbind it clears the field again, after the base cleanup.
 */
package com.soldeno.android.screen.splash;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.soldeno.android.R;
import com.soldeno.android.util.widget.BaseRelativeLayout$$ViewBinder;

public class SplashView$$ViewBinder<T extends SplashView> extends BaseRelativeLayout$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.txtSplashTitle, "field 'txtSplashTitle'");
    target.txtSplashTitle = finder.castView(view, R.id.txtSplashTitle, "field 'txtSplashTitle'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.txtSplashTitle = null;
  }
}
