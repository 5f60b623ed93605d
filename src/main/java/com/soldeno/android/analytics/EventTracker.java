package com.soldeno.android.analytics;

import java.util.Map;

// Interface facade for the analytics library, so callers don't depend on implementation details.
public interface EventTracker {
    void track(String name, Object... properties);
    /**
     * Each tracking call also comes in a form that takes a globals map before its other arguments.
     */
    void track(Map<String, Object> globals, String name, Object... properties);
    void trackError(String target, String who, Object... properties);
    void trackError(Map<String, Object> globals, String target, String who, Object... properties);
    void identify(String id);
}
