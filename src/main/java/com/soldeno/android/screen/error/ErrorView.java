/*
 * A RelativeLayout-based view that shows an error title and subtitle. Its presenter is injected
 * from the ErrorScreen Dagger component, which is looked up through the context, and callers fill
 * the two text fields through setTitle and setSubTitle.
 */
package com.soldeno.android.screen.error;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.soldeno.android.R;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import javax.inject.Inject;

public class ErrorView extends BaseRelativeLayout<ErrorPresenter> {
    @Inject ErrorPresenter presenter;

    @Bind(R.id.errorTitle)      TextView txtTitle;
    @Bind(R.id.errorSubtitle)   TextView txtSubtitle;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection is skipped in edit mode, so presenter stays null in layout previews.
        if (!isInEditMode()) {
            ErrorScreen.Component component = DaggerService.getDaggerComponent(context);
            component.inject(this);
        }
    }

    @Override
    public ErrorPresenter getPresenter() {
        return presenter;
    }

    /**
     * This needs the view binding to have run, because txtTitle is null before bind and after
     * unbind.
     */
    public void setTitle(String title) {
        txtTitle.setText(title);
    }

    public void setSubTitle(String subTitle) {
        txtSubtitle.setText(subTitle);
    }
}
