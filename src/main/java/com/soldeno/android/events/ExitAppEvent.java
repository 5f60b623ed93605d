/*
 * Event object with no data; its type alone carries the signal.
 */
package com.soldeno.android.events;

public class ExitAppEvent {

    public ExitAppEvent() {
    }
}
