/*
 * Shows the swipe-direction setting as a checkbox and relays changes between it and
 * SettingsPresenter. The constructor gets the screen's Dagger component from the context and
 * injects the presenter and tracker, skipping this step in the layout editor. A checked box stands
 * for SWIPE_NATURAL and an unchecked box for SWIPE_INVERTED, in both directions of the mapping.
 */
package com.soldeno.android.screen.settings;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.AttributeSet;
import android.view.View;

import butterknife.Bind;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.soldeno.android.R;
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.shared.roku.view.RokuNavigationBehavior;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import javax.inject.Inject;

public class SettingsView extends BaseRelativeLayout<SettingsPresenter> {

    @Inject SettingsPresenter presenter;
    @Inject EventTracker eventTracker;

    @Bind(R.id.swipeDirectionCheckbox) AppCompatCheckBox swipeDirectionCheckbox;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            ((SettingsScreen.Component) DaggerService.getDaggerComponent(context)).inject(this);
        }
    }

    @Override
    public SettingsPresenter getPresenter() {
        return presenter;
    }

    @OnCheckedChanged(R.id.swipeDirectionCheckbox)
    protected void onCheckedChanged(boolean checked) {
        presenter.setNavigationBehavior(checked ? RokuNavigationBehavior.SWIPE_NATURAL : RokuNavigationBehavior.SWIPE_INVERTED);
    }

    public void setNavigationBehavior(RokuNavigationBehavior navigationBehavior) {
        // Any value other than SWIPE_NATURAL, including null, leaves the box unchecked. If this
        // changes the box's state, the checked listener fires and the value travels back to the
        // presenter.
        swipeDirectionCheckbox.setChecked(RokuNavigationBehavior.SWIPE_NATURAL.equals(navigationBehavior));
    }

    @OnClick(R.id.swipeDirectionItem) public void onClick_swipeDirection(View view) {
        // performClick toggles the checkbox, which then fires its checked listener, so tapping
        // anywhere on the row acts like tapping the box.
        swipeDirectionCheckbox.performClick();
    }
}
