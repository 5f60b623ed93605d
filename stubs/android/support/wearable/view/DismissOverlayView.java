/*
 * Small working replacement for the wearable support library's DismissOverlayView, which no
 * registry serves. Own code, written from its callers (the watch MainActivity and its layouts).
 */
package android.support.wearable.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A full-size overlay, hidden until shown. {@link #show()} shows "Exit" on a dark background and
 * a tap on it finishes the hosting activity. {@link #showIntroIfNecessary()} shows the intro text
 * the first time only (remembered in shared preferences); a tap, or a few seconds, hides it.
 */
public class DismissOverlayView extends FrameLayout {

    private static final String PREFS_NAME = "android.support.wearable.view.DismissOverlayView";
    private static final String PREF_INTRO_SHOWN = "intro_shown";
    private static final long INTRO_DURATION = 3000L;

    private final TextView textView;
    private String introText;
    private boolean exitShown;

    private final Runnable hideIntro = new Runnable() {
        @Override
        public void run() {
            if (!exitShown) {
                setVisibility(GONE);
            }
        }
    };

    public DismissOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(20);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(0xE0000000);
        setVisibility(GONE);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitShown) {
                    finishActivity();
                } else {
                    setVisibility(GONE);
                }
            }
        });
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

    public void showIntroIfNecessary() {
        SharedPreferences prefs = getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (introText != null && !exitShown && !prefs.getBoolean(PREF_INTRO_SHOWN, false)) {
            prefs.edit().putBoolean(PREF_INTRO_SHOWN, true).apply();
            textView.setText(introText);
            setVisibility(VISIBLE);
            postDelayed(hideIntro, INTRO_DURATION);
        }
    }

    public void show() {
        exitShown = true;
        removeCallbacks(hideIntro);
        textView.setText("Exit");
        setVisibility(VISIBLE);
    }

    private void finishActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
