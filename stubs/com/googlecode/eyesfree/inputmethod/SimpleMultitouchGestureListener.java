/*
 * Stand-in for the eyesfree multitouch gesture listener, which no registry serves. Own code,
 * written from its callers (SwipeGestureListener): every callback does nothing and returns false.
 */
package com.googlecode.eyesfree.inputmethod;

/**
 * Receives the gestures that {@link MultitouchGestureDetector} recognizes. {@code fingers} is the
 * most pointers seen down at once during the gesture. Flick directions are 0 left, 1 bottom
 * (down), 2 top (up) and 3 right. Each method returns true when it handled the gesture.
 */
public class SimpleMultitouchGestureListener {

    public boolean onSimpleDown(int fingers, float x, float y) {
        return false;
    }

    public boolean onSimpleTap(int fingers, float x, float y) {
        return false;
    }

    public boolean onSimpleDoubleTap(int fingers, float x, float y) {
        return false;
    }

    public boolean onSimpleLongPress(int fingers, float x, float y) {
        return false;
    }

    public boolean onSimpleMove(int fingers, float x, float y) {
        return false;
    }

    public boolean onSimpleFlick(int fingers, int direction) {
        return false;
    }
}
