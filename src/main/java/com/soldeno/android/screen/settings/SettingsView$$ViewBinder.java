/*
 * Wires SettingsView to its layout. bind looks up the swipe-direction checkbox, stores it in the
 * view's field and forwards each checked-state change to onCheckedChanged. It then attaches a
 * debounced click handler on the surrounding row that calls onClick_swipeDirection. unbind clears
 * the checkbox field after the base binder's own cleanup.
 */
package com.soldeno.android.screen.settings;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.soldeno.android.R;
import com.soldeno.android.util.widget.BaseRelativeLayout$$ViewBinder;

public class SettingsView$$ViewBinder<T extends SettingsView> extends BaseRelativeLayout$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so fields declared in BaseRelativeLayout are bound before this
    // view's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with a message built from this description if the id is absent from
    // the inflated layout.
    view = finder.findRequiredView(source, R.id.swipeDirectionCheckbox, "field 'swipeDirectionCheckbox' and method 'onCheckedChanged'");
    target.swipeDirectionCheckbox = finder.castView(view, R.id.swipeDirectionCheckbox, "field 'swipeDirectionCheckbox'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(
          CompoundButton p0,
          boolean p1
        ) {
          target.onCheckedChanged(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.swipeDirectionItem, "method 'onClick_swipeDirection'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // on the row is handled once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick_swipeDirection(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.swipeDirectionCheckbox = null;
  }
}
