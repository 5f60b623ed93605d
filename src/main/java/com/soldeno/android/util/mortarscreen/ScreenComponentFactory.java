package com.soldeno.android.util.mortarscreen;

/**
 * Implemented by screens: builds the Dagger component of the screen's Mortar scope on top of its
 * parent's component.
 */
public interface ScreenComponentFactory<T> {
    Object createComponent(T parent);
}
