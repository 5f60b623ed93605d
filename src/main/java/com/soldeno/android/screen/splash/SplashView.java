/*
 * Displays the splash title and fades it in when SplashPresenter asks. The constructor injects the
 * presenter and the tracker from the screen's Dagger component, except in the layout editor.
 */
package com.soldeno.android.screen.splash;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.soldeno.android.R;
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import javax.inject.Inject;

public class SplashView extends BaseRelativeLayout<SplashPresenter> {

    @Inject SplashPresenter presenter;
    @Inject EventTracker eventTracker;
    @Bind(R.id.txtSplashTitle)
    TextView txtSplashTitle;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            ((SplashScreen.Component) DaggerService.getDaggerComponent(context)).inject(this);
        }
    }

    @Override
    public SplashPresenter getPresenter() {
        return presenter;
    }

    public void fadeInTitle(final long splashDisplayLength) {
        // Animates the title's alpha from fully transparent to opaque. The presenter passes 1500
        // ms, so the fade ends halfway through the 3000 ms splash.
        final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(txtSplashTitle,
                View.ALPHA, 0f, 1f);
        alphaAnimation.setDuration(splashDisplayLength);
        alphaAnimation.start();
    }
}
