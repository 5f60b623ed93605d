/*
 * Base multitouch listener that converts flick events into four directional swipe hooks carrying
 * the finger count. Every other simple gesture returns false, meaning unhandled, unless a subclass
 * overrides it.
 */
package com.soldeno.android.shared.roku.view;

import com.googlecode.eyesfree.inputmethod.SimpleMultitouchGestureListener;

public class SwipeGestureListener extends SimpleMultitouchGestureListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    @Override
    public boolean onSimpleDown(int fingers, float x, float y) {
        return false;
    }

    @Override
    public boolean onSimpleTap(int fingers, float x, float y) {
        return false;
    }

    @Override
    public boolean onSimpleDoubleTap(int fingers, float x, float y) {
        return false;
    }

    @Override
    public boolean onSimpleLongPress(int fingers, float x, float y) {
        return false;
    }

    @Override
    public boolean onSimpleMove(int fingers, float x, float y) {
        return false;
    }

    /**
     * Maps direction code 3 to right, 0 to left, 1 to bottom and 2 to top. Each mapped code
     * returns true, and any other code returns false without calling a hook.
     */
    @Override
    public boolean onSimpleFlick(int fingers, int direction) {
        boolean ret = false;
        switch (direction) {
            case 3:
                ret = true;
                onSwipeRight(fingers);
                break;
            case 0:
                ret = true;
                onSwipeLeft(fingers);
                break;
            case 1:
                ret = true;
                onSwipeBottom(fingers);
                break;
            case 2:
                ret = true;
                onSwipeTop(fingers);
                break;
        }

        return ret;
    }

    /**
     * Empty hooks, overridden by subclasses such as the listener in RokuNavigationView.
     */
    public void onSwipeRight(int fingers) {
    }

    public void onSwipeLeft(int fingers) {
    }

    public void onSwipeTop(int fingers) {
    }

    public void onSwipeBottom(int fingers) {
    }

}
