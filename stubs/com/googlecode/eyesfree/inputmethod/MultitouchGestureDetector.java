/*
 * Small working replacement for the eyesfree multitouch gesture detector, which no registry
 * serves. Own code, written from its callers (RokuNavigationView, the watch MainActivity).
 */
package com.googlecode.eyesfree.inputmethod;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Recognizes taps, double taps, long presses, moves and flicks made with any number of fingers.
 * It follows every pointer of a gesture; the finger count reported is the most pointers down at
 * once. A release after a move past the touch slop, faster than the minimum fling velocity, is a
 * flick in the dominant direction (0 left, 1 bottom, 2 top, 3 right). A short still touch is a
 * tap, reported once the double-tap time has passed without a second tap; a second tap within
 * that time is a double tap instead. A still touch held past the long-press time is a long press.
 * Velocities and durations come from the events' own times.
 */
public class MultitouchGestureDetector {

    private static final int FLICK_LEFT = 0;
    private static final int FLICK_BOTTOM = 1;
    private static final int FLICK_TOP = 2;
    private static final int FLICK_RIGHT = 3;

    private final SimpleMultitouchGestureListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
    private final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    /** Per pointer id: start x, start y, last x, last y. */
    private final SparseArray<float[]> pointers = new SparseArray<float[]>();
    private boolean tracking;
    private long downTime;
    private float downX;
    private float downY;
    private int fingers;
    private boolean moved;
    private boolean longPressed;
    /** The current touch started within the double-tap time after a tap. */
    private boolean secondTap;

    /** A tap waiting to learn whether a second one follows. */
    private boolean tapPending;
    private long tapUpTime;
    private int tapFingers;
    private float tapX;
    private float tapY;

    private final Runnable tapTimeout = new Runnable() {
        @Override
        public void run() {
            flushTap();
        }
    };

    private final Runnable longPressTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            longPress();
        }
    };

    public MultitouchGestureDetector(Context context, SimpleMultitouchGestureListener listener) {
        this.listener = listener;
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    /** Feeds one touch event; returns true when it belongs to a gesture this detector follows. */
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);
            case MotionEvent.ACTION_POINTER_DOWN:
                if (tracking) {
                    int index = event.getActionIndex();
                    float[] p = {event.getX(index), event.getY(index), event.getX(index), event.getY(index)};
                    pointers.put(event.getPointerId(index), p);
                    fingers = Math.max(fingers, event.getPointerCount());
                }
                return tracking;
            case MotionEvent.ACTION_MOVE:
                return tracking && onMove(event);
            case MotionEvent.ACTION_POINTER_UP:
                if (tracking) {
                    updatePointer(event, event.getActionIndex());
                }
                return tracking;
            case MotionEvent.ACTION_UP:
                return tracking && onUp(event);
            case MotionEvent.ACTION_CANCEL:
                if (tracking && secondTap) {
                    flushTap();
                }
                endGesture();
                return true;
            default:
                return false;
        }
    }

    private boolean onDown(MotionEvent event) {
        endGesture();
        if (tapPending && event.getEventTime() - tapUpTime > doubleTapTimeout) {
            flushTap();
        }
        secondTap = tapPending;
        handler.removeCallbacks(tapTimeout);

        tracking = true;
        downTime = event.getEventTime();
        downX = event.getX();
        downY = event.getY();
        fingers = 1;
        updatePointer(event, 0);
        handler.postDelayed(longPressTimeoutRunnable, longPressTimeout);
        listener.onSimpleDown(fingers, downX, downY);
        return true;
    }

    private boolean onMove(MotionEvent event) {
        for (int i = 0; i < event.getPointerCount(); i++) {
            float[] p = updatePointer(event, i);
            if (!moved && Math.hypot(p[2] - p[0], p[3] - p[1]) > touchSlop) {
                moved = true;
                handler.removeCallbacks(longPressTimeoutRunnable);
                if (secondTap) {
                    flushTap();
                }
            }
        }
        if (moved && !longPressed) {
            listener.onSimpleMove(fingers, event.getX(), event.getY());
        }
        return true;
    }

    private boolean onUp(MotionEvent event) {
        updatePointer(event, event.getActionIndex());
        handler.removeCallbacks(longPressTimeoutRunnable);
        long duration = event.getEventTime() - downTime;
        if (!longPressed && moved) {
            flick(duration);
        } else if (!longPressed && duration >= longPressTimeout) {
            // The hold outlasted the long-press time before the timer could run.
            longPress();
        } else if (!longPressed && secondTap && tapPending) {
            tapPending = false;
            listener.onSimpleDoubleTap(fingers, event.getX(), event.getY());
        } else if (!longPressed) {
            tapPending = true;
            tapUpTime = event.getEventTime();
            tapFingers = fingers;
            tapX = event.getX();
            tapY = event.getY();
            handler.postDelayed(tapTimeout, doubleTapTimeout);
        }
        endGesture();
        return true;
    }

    /** Reports a flick from the pointers' mean travel, when fast enough. */
    private void flick(long duration) {
        float dx = 0;
        float dy = 0;
        for (int i = 0; i < pointers.size(); i++) {
            float[] p = pointers.valueAt(i);
            dx += (p[2] - p[0]) / pointers.size();
            dy += (p[3] - p[1]) / pointers.size();
        }
        double velocity = duration <= 0 ? Double.MAX_VALUE : Math.hypot(dx, dy) * 1000 / duration;
        if (velocity >= minFlingVelocity) {
            int direction;
            if (Math.abs(dx) > Math.abs(dy)) {
                direction = dx < 0 ? FLICK_LEFT : FLICK_RIGHT;
            } else {
                direction = dy > 0 ? FLICK_BOTTOM : FLICK_TOP;
            }
            listener.onSimpleFlick(fingers, direction);
        }
    }

    private void longPress() {
        if (tracking && !moved && !longPressed) {
            longPressed = true;
            if (secondTap) {
                flushTap();
            }
            listener.onSimpleLongPress(fingers, downX, downY);
        }
    }

    /** Reports the pending tap as a single tap. */
    private void flushTap() {
        handler.removeCallbacks(tapTimeout);
        if (tapPending) {
            tapPending = false;
            listener.onSimpleTap(tapFingers, tapX, tapY);
        }
    }

    private float[] updatePointer(MotionEvent event, int index) {
        int id = event.getPointerId(index);
        float[] p = pointers.get(id);
        if (p == null) {
            p = new float[]{event.getX(index), event.getY(index), 0, 0};
            pointers.put(id, p);
        }
        p[2] = event.getX(index);
        p[3] = event.getY(index);
        return p;
    }

    private void endGesture() {
        handler.removeCallbacks(longPressTimeoutRunnable);
        pointers.clear();
        tracking = false;
        moved = false;
        longPressed = false;
        secondTap = false;
    }
}
