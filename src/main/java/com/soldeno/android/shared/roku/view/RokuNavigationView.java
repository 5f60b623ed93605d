/*
 * Custom touch pad view that turns gestures and button clicks into RokuKey presses and reports
 * them to a RokuNavigationListener. On construction it inflates its layout, reads style
 * attributes, fades in the select indicator and grows the center view from zero size. Touches go
 * to a MultitouchGestureDetector, which calls the SwipeGestureListener hooks. Those hooks choose a
 * key from the finger count and the current navigation behaviour. sendKey then pulses the matching
 * indicator view and notifies the listener.
 */
package com.soldeno.android.shared.roku.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.github.ayvazj.soldeno.RokuKey;
import com.googlecode.eyesfree.inputmethod.MultitouchGestureDetector;
import com.soldeno.android.shared.R;

import timber.log.Timber;

public class RokuNavigationView extends FrameLayout implements View.OnTouchListener {

    /**
     * A pulse rises to full opacity over ANIM_IN_DURATION, then falls back to the dim alpha over
     * ANIM_OUT_DURATION.
     */
    private static final long ANIM_OUT_DURATION = 600L;
    private static final long ANIM_IN_DURATION = 300L;

    private static final String TAG = RokuNavigationView.class.getSimpleName();

    private MultitouchGestureDetector detector;
    private RokuNavigationListener rokuNavigationListener;

    private View selectView;
    private View centerView;

    private View backView;
    private View infoView;
    private View homeView;

    private final ValueAnimator selectAnimator;
    private final ValueAnimator centerAnimator;

    /**
     * Dim alpha read from a resource; it is the resting level for indicators and the target of the
     * select fade-in.
     */
    private final float initalAlphaValue;

    /**
     * Chosen from the uiStyle XML attribute; MINIMAL hides the button row.
     */
    private final RokuUiStyle uiStyleOrd;

    /**
     * Read on every swipe, so a change through setNavigationBehavior applies to the next gesture.
     */
    private RokuNavigationBehavior rokuNavigationBehavior;

    public RokuNavigationView(Context context) {
        this(context, null);
    }

    public RokuNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RokuNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        // Must run before any findViewById call, because the child views only exist after
        // inflation.
        inflate(getContext(), R.layout.view_roku_navigation, this);

        this.rokuNavigationBehavior = RokuNavigationBehavior.SWIPE_NATURAL;

        selectView = findViewById(R.id.select);

        TypedValue tv = new TypedValue();
        // The dimen must be a float-typed value, because getFloat() reads the raw float;
        // resolveRefs follows references to it.
        getResources().getValue(R.dimen.roku_nav_dim_value, tv, true);
        initalAlphaValue = tv.getFloat();

        selectAnimator = ValueAnimator.ofFloat(0.0f, initalAlphaValue);
        selectAnimator.setDuration(context.getResources().getInteger(R.integer.centerAnimatorDuration));
        selectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float alphaValue = (Float) valueAnimator.getAnimatedValue();
                selectView.setAlpha(alphaValue);
            }
        });

        // process xml attributes, if any
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RokuNavigationView, defStyleAttr, 0);
        // May be null; RokuUiStyle.getValueOf then returns FULL.
        String uiStyleStr = a.getString(R.styleable.RokuNavigationView_uiStyle);
        int faceSize = a.getDimensionPixelSize(R.styleable.RokuNavigationView_faceSize,
                getResources().getDimensionPixelSize(R.dimen.centerViewSize));
        int bgOffset = a.getDimensionPixelSize(R.styleable.RokuNavigationView_centerOffset,
                getResources().getDimensionPixelSize(R.dimen.gradient_center_offset));
        a.recycle();

        // Must be read before the layout is adjusted, because MINIMAL removes the button container
        // from layout with GONE.
        uiStyleOrd = RokuUiStyle.getValueOf(uiStyleStr);
        if (RokuUiStyle.MINIMAL.equals(uiStyleOrd)) {
            // hide buttons
            View buttonContainer = findViewById(R.id.buttonContainer);
            buttonContainer.setVisibility(View.GONE);
        }

        // initialize animator, view holder for size, etc
        centerView = findViewById(R.id.center);
        // Grows the center view's width and height together, in pixels, from 0 to faceSize; each
        // frame writes the layout params and requests a new layout.
        centerAnimator = ValueAnimator.ofInt(0, faceSize);
        centerAnimator.setDuration(context.getResources().getInteger(R.integer.centerAnimatorDuration));
        centerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
                centerView.getLayoutParams().height = animatedValue;
                centerView.getLayoutParams().width = animatedValue;
                centerView.requestLayout();
            }
        });

        View backgroundImage = findViewById(R.id.backgroundImage);
        // Pushes the background down by bgOffset pixels from the top.
        backgroundImage.setPadding(0, bgOffset, 0, 0);

        // Both intro animations start at construction time, not when the view is attached.
        selectAnimator.start();
        centerAnimator.start();

        // setup listeners
        setupListeners();

    }

    private void setupListeners() {
        setOnTouchListener(this);

        // Fed by onTouch; the SwipeGestureListener subclass receives the recognised gestures.
        detector = new MultitouchGestureDetector(getContext(), new SwipeGestureListener() {

            @Override
            public void onSwipeRight(int modifiers) {
                Timber.d("onSwipeRight");
                // modifiers is the finger count. One finger sends a direction key, and any other
                // count sends REV. For example, with SWIPE_INVERTED a one-finger right swipe sends
                // LEFT.
                if (1 == modifiers) {
                    sendKey(RokuNavigationBehavior.SWIPE_NATURAL.equals(RokuNavigationView.this.rokuNavigationBehavior) ? RokuKey.RIGHT : RokuKey.LEFT);
                } else {
                    sendKey(RokuKey.REV);
                }
            }

            @Override
            public void onSwipeLeft(int modifiers) {
                Timber.d("onSwipeLeft");
                if (1 == modifiers) {
                    sendKey(RokuNavigationBehavior.SWIPE_NATURAL.equals(RokuNavigationView.this.rokuNavigationBehavior) ? RokuKey.LEFT : RokuKey.RIGHT);
                } else {
                    sendKey(RokuKey.FWD);
                }
            }

            @Override
            public void onSwipeTop(int modifiers) {
                Timber.d("onSwipeTop");
                if (1 == modifiers) {
                    sendKey(RokuNavigationBehavior.SWIPE_NATURAL.equals(RokuNavigationView.this.rokuNavigationBehavior) ? RokuKey.UP : RokuKey.DOWN);
                } else {
                    sendKey(RokuKey.BACK);
                }
            }

            @Override
            public void onSwipeBottom(int modifiers) {
                Timber.d("onSwipeBottom");
                if (1 == modifiers) {
                    sendKey(RokuNavigationBehavior.SWIPE_NATURAL.equals(RokuNavigationView.this.rokuNavigationBehavior) ? RokuKey.DOWN : RokuKey.UP);
                } else {
                    sendKey(RokuKey.HOME);
                }
            }

            // A one-finger tap sends SELECT, and any other finger count sends INFO; the tap is
            // always reported as handled.
            @Override
            public boolean onSimpleTap(int modifiers, float x, float y) {
                super.onSimpleTap(modifiers, x, y);
                Timber.d("onSimpleTap");
                if (1 == modifiers) {
                    sendKey(RokuKey.SELECT);
                } else {
                    sendKey(RokuKey.INFO);
                }
                return true;
            }

            @SuppressWarnings("UnusedParameters")
            @Override
            public boolean onSimpleDoubleTap(int fingers, float x, float y) {
                super.onSimpleDoubleTap(fingers, x, y);
                Timber.d("onSimpleDoubleTap");
                // Only a one-finger double tap notifies the listener; other finger counts are
                // consumed without any action.
                if (1 == fingers) {
                    // notify listener of the channels gesture
                    if (null != rokuNavigationListener) {
                        rokuNavigationListener.onChannelsGesture();
                    }
                }
                return true;
            }

            @Override
            public boolean onSimpleLongPress(int fingers, float x, float y) {
                super.onSimpleLongPress(fingers, x, y);
                Timber.d("onSimpleLongPress");
                // notify listener to exit
                if (null != rokuNavigationListener) {
                    rokuNavigationListener.onExitGesture();
                }
                return true;
            }

        });
        // The on-screen buttons go through sendKey too, so they pulse and notify just as gestures
        // do.
        backView = findViewById(R.id.back);
        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendKey(RokuKey.BACK);
            }
        });
        infoView = findViewById(R.id.info);
        infoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendKey(RokuKey.INFO);
            }
        });

        homeView = findViewById(R.id.home);
        homeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendKey(RokuKey.HOME);
            }
        });

    }

    /**
     * Maps the key to the id of its indicator view and pulses that view, then always notifies the
     * listener. Keys with no case here, such as REV and FWD, keep the -1 sentinel, so they skip
     * the pulse but are still reported.
     */
    private void sendKey(RokuKey key) {

        Timber.d(String.format("sendKey:%s", key));

        int id = -1;
        switch (key) {
            case RIGHT:
                id = R.id.right;
                break;
            case LEFT:
                id = R.id.left;
                break;
            case UP:
                id = R.id.up;
                break;
            case DOWN:
                id = R.id.down;
                break;
            case HOME:
                id = R.id.home;
                break;
            case SELECT:
                id = R.id.select;
                break;
            case BACK:
                id = R.id.back;
                break;
            case INFO:
                id = R.id.info;
                break;
        }

        if (-1 != id) {
            // findViewById returns null when the layout has no such view; pulseView ignores null.
            View view = findViewById(id);
            pulseView(view);
        }

        if (null != rokuNavigationListener) {
            rokuNavigationListener.onKeyPress(key);
        }
    }


    /**
     * Makes the view visible at the dim alpha and animates it up to 1.0. The fade-in's end
     * listener then starts the fade back down. Each call builds its own pair of animators, so
     * rapid presses on one view run overlapping pulses.
     */
    private void pulseView(final View view) {
        if (null != view) {
            view.setVisibility(View.VISIBLE);
            view.setAlpha(initalAlphaValue);

            final ValueAnimator pulseInAnimator = ValueAnimator.ofFloat(initalAlphaValue, 1.0f);
            pulseInAnimator.setDuration(ANIM_IN_DURATION);

            final ValueAnimator pulseOutAnimator = ValueAnimator.ofFloat(1.0f, initalAlphaValue);
            pulseOutAnimator.setDuration(ANIM_OUT_DURATION);

            pulseInAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Float alphaValue = (Float) valueAnimator.getAnimatedValue();
                    view.setAlpha(alphaValue);
                }
            });
            pulseOutAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    Float alphaValue = (Float) valueAnimator.getAnimatedValue();
                    view.setAlpha(alphaValue);
                }
            });
            pulseInAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Chaining here makes the fade-out start only after the fade-in finishes.
                    pulseOutAnimator.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            pulseInAnimator.start();
        }
    }

    /**
     * May be null; every callback site checks for null before calling it.
     */
    public void setRokuNavigationListener(RokuNavigationListener rokuNavigationListener) {
        this.rokuNavigationListener = rokuNavigationListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every touch is forwarded to the detector, whose return value decides whether the event
        // is consumed.
        return detector.onTouchEvent(event);
    }

    /**
     * Only SWIPE_NATURAL selects the natural mapping; UNDEFINED or null make swipes inverted.
     */
    public void setNavigationBehavior(RokuNavigationBehavior rokuNavigationBehavior) {
        this.rokuNavigationBehavior = rokuNavigationBehavior;
    }

    /**
     * Callbacks for the channels gesture (one-finger double tap), the exit gesture (long press)
     * and each key sent.
     */
    public interface RokuNavigationListener {
        void onChannelsGesture();

        void onExitGesture();

        void onKeyPress(RokuKey rokuKey);
    }
}
