/*
 * Binds an AboutView after the base layout's own bindings. It stores the version title and summary
 * TextViews in the target's fields and attaches click listeners to the help, terms, privacy and
 * legal items, each calling the matching onClick_ method on the target. unbind clears only the two
 * TextView fields after the base unbind; the listeners stay attached to their views.
 */
package com.soldeno.android.screen.about;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.soldeno.android.R;
import com.soldeno.android.util.widget.BaseRelativeLayout$$ViewBinder;

public class AboutView$$ViewBinder<T extends com.soldeno.android.screen.about.AboutView> extends BaseRelativeLayout$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws, naming the quoted field or method, when the id is not found in the
    // source view, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.versionTitle, "field 'versionTitle'");
    target.versionTitle = finder.castView(view, R.id.versionTitle, "field 'versionTitle'");
    view = finder.findRequiredView(source, R.id.versionSummary, "field 'versionSummary'");
    target.versionSummary = finder.castView(view, R.id.versionSummary, "field 'versionSummary'");
    view = finder.findRequiredView(source, R.id.helpItem, "method 'onClick_helpItem'");
    // DebouncingOnClickListener ignores a further click that comes in quick succession, so a
    // double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick_helpItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.termsItem, "method 'onClick_termsItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick_termsItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacyItem, "method 'onClick_privacyItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick_privacyItem(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.legalItem, "method 'onClick_legalItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick_legalItem(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.versionTitle = null;
    target.versionSummary = null;
  }
}
