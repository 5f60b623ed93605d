/*
 * Lays out the about screen and forwards taps on its help, terms, privacy and legal items to
 * AboutPresenter. Outside the layout editor, the constructor gets the screen component from the
 * context and injects the presenter. Once inflation finishes, the version title uses its own text
 * as a format pattern for the version name, and the summary shows the build time and git sha.
 */
package com.soldeno.android.screen.about;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.soldeno.android.BuildConfig;
import com.soldeno.android.R;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import javax.inject.Inject;

public class AboutView extends BaseRelativeLayout<AboutPresenter> {

    @Inject
    AboutPresenter presenter;

    @Bind(R.id.versionTitle)
    TextView versionTitle;
    @Bind(R.id.versionSummary)
    TextView versionSummary;

    public AboutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection is skipped in the layout editor, which leaves presenter null there.
        if (!isInEditMode()) {
            DaggerService.<AboutScreen.Component>getDaggerComponent(context).inject(this);
        }
    }

    @Override
    public AboutPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The title text from the layout serves as the pattern: for example, "Version %s" with
        // version name 2.1 becomes "Version 2.1".
        versionTitle.setText(String.format(versionTitle.getText().toString(), BuildConfig.VERSION_NAME));
        versionSummary.setText(String.format("buildTime:%s, sha:%s", BuildConfig.BUILD_TIME, BuildConfig.GIT_SHA));
    }

    @OnClick(R.id.helpItem)
    public void onClick_helpItem(View view) {
        presenter.showHelp();
    }

    @OnClick(R.id.termsItem)
    public void onClick_termsItem(View view) {
        presenter.showTerms();
    }

    @OnClick(R.id.privacyItem)
    public void onClick_privacyItem(View view) {
        presenter.showPrivacy();
    }

    @OnClick(R.id.legalItem)
    public void onClick_legalItem(View view) {
        presenter.showLegal();
    }

}
