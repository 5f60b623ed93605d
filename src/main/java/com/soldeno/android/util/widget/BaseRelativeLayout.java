/*
 * An abstract RelativeLayout that binds optional progress views once inflation finishes. It hands
 * itself to its presenter while attached to a window and has the presenter drop it on detach.
 * showProgress and hideProgress toggle the progress container's visibility. Edit-mode checks skip
 * binding and presenter calls in layout previews, where neither can work.
 */
package com.soldeno.android.util.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.soldeno.android.R;

import mortar.Presenter;

public abstract class BaseRelativeLayout<T extends Presenter> extends RelativeLayout {

    /**
     * Both fields are nullable because a subclass layout may omit these ids, so every use checks
     * for null first.
     */
    @Nullable
    @Bind(R.id.progress)
    View progress;

    @Nullable
    @Bind(R.id.progressBar)
    ProgressBar progressBar;

    public BaseRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must wait for inflation to finish so that the child views can be found.
        if (!isInEditMode()) ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) getPresenter().takeView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) getPresenter().dropView(this);
    }

    public abstract T getPresenter();

    public void showProgress() {
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
            // The bar is tinted only when the container exists, and the tint is reapplied on every
            // show.
            if (progressBar != null) progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.primary_light), PorterDuff.Mode.SRC_IN);
        }
    }

    public void hideProgress() {
        if (progress != null) progress.setVisibility(View.GONE);
    }
}
