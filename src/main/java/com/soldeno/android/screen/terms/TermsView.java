/*
 * Shows one legal document as formatted text, plus accept and decline buttons for doc type 1 only.
 * The constructor injects the presenter, an EventTracker and the doc type from the TermsScreen
 * component found through the context. onFinishInflate then picks and loads an asset according to
 * the doc type. Each button first shows a confirmation dialog, and only that dialog's positive
 * button reaches the presenter.
 */
package com.soldeno.android.screen.terms;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.soldeno.android.R;
import com.soldeno.android.analytics.EventTracker;
import com.soldeno.android.shared.util.dagger.DaggerService;
import com.soldeno.android.shared.util.io.FileUtils;
import com.soldeno.android.util.widget.BaseRelativeLayout;

import java.io.IOException;

import javax.inject.Inject;

public class TermsView extends BaseRelativeLayout<TermsPresenter> {

  @Inject TermsPresenter presenter;
  @Inject EventTracker eventTracker;
  @Inject Integer docType;

  @Bind(R.id.content) TextView content;
  @Bind(R.id.buttons) View buttons;


  public TermsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection is skipped in the layout editor's edit mode, so presenter and docType stay unset
    // there. At runtime it finishes before onFinishInflate reads docType.
    if (!isInEditMode()) {
      TermsScreen.Component component = DaggerService.getDaggerComponent(context);
      component.inject(this);
    }
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();

    // An empty name means no document: a docType other than 1, 2 or 3 keeps it empty, and the
    // content text is left untouched.
    String assetFile = "";

    // Hidden by default so only the branch that turns them back on shows them. For example,
    // docType 2 loads privacy/privacy.html with the buttons gone, while docType 1 loads
    // tos/tos.txt and shows them.
    buttons.setVisibility(View.GONE);
    
    // docType is an Integer, and comparing it with an int literal unboxes it, so the value must be
    // set by injection before this runs.
    if (docType == 1) {
      assetFile = "tos/tos.txt";
      buttons.setVisibility(View.VISIBLE);
    } else if (docType == 2) {
      assetFile = "privacy/privacy.html";
    } else if (docType == 3) {
      assetFile = "legal/legal.html";
    }

    if (!TextUtils.isEmpty(assetFile)) {
      try {
        // Every file, including the .txt one, goes through Html.fromHtml, so any HTML markup in it
        // is rendered and plain line breaks are not kept as such.
        content.setText(Html.fromHtml(FileUtils.readInputStreamToString(getContext().getAssets().open(assetFile))), TextView.BufferType.SPANNABLE);
      } catch (IOException e) {
        // A read failure is only printed, and the content keeps whatever text it had before.
        e.printStackTrace();
      }
    }
  }

  @Override public TermsPresenter getPresenter() {
    return presenter;
  }

  @OnClick(R.id.decline)
  public void onClick_decline(View v) {
    Context context = v.getContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
            .setTitle(R.string.terms)
            .setMessage(R.string.terms_dialog_decline_message)
            .setPositiveButton(R.string.decline, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                presenter.decline();
              }
            })
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
              // Left empty because AlertDialog dismisses itself when a button is clicked, so
              // cancel only closes it.
              @Override public void onClick(DialogInterface dialogInterface, int i) {
              }
            });
    builder.create().show();
  }

  @OnClick(R.id.accept)
  public void onClick_accept(View v) {
    Context context = v.getContext();
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
            .setTitle(R.string.terms)
            .setMessage(R.string.terms_dialog_message)
            .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
                presenter.accept();
              }
            })
            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
              @Override public void onClick(DialogInterface dialogInterface, int i) {
              }
            });
    builder.create().show();
  }
}
