/*
 * Hosts the swipe remote. At construction it asks the screen's Dagger component to inject the
 * presenter. After inflation it sets the navigation view's swipe behaviour from Settings and
 * forwards each key press to RokuPresenter.sendKey.
 */
package com.soldeno.android.screen.roku;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.Bind;

import com.github.ayvazj.soldeno.RokuKey;
import com.soldeno.android.R;
import com.soldeno.android.shared.Settings;
import com.soldeno.android.shared.roku.view.RokuNavigationView;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import javax.inject.Inject;

/**
 * View that provides the remote control experience
 */
public class RokuView extends BaseRelativeLayout<RokuPresenter> {
	@Inject RokuPresenter presenter;

  @Bind(R.id.rokuNavigationView) RokuNavigationView rokuNavigationView;

	public RokuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Layout editors run this constructor without the app's Dagger graph, so injection is
		// skipped in edit mode.
		if (!isInEditMode()) {
			((RokuScreen.Component) DaggerService.getDaggerComponent(context)).inject(this);
		}
	}

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    rokuNavigationView.setNavigationBehavior(Settings.getSwipeDirection(getContext()));
		rokuNavigationView.setRokuNavigationListener(new RokuNavigationView.RokuNavigationListener() {
      @Override
      public void onKeyPress(RokuKey key) {
        presenter.sendKey(key);
      }

      @Override
      public void onExitGesture() {

      }

      @Override
      public void onChannelsGesture() {

      }
    });
  }

	/**
	 * Lets the base layout reach the injected presenter, which stays null in edit mode.
	 */
	@Override
	public RokuPresenter getPresenter() {
		return this.presenter;
	}
}
