package com.soldeno.android.shared.roku.view;

/**
 * Swipe navigation mode, kept as a lowercase string for storage in preferences.
 */
public enum RokuNavigationBehavior {

    SWIPE_NATURAL("swipe_natural"),
    SWIPE_INVERTED("swipe_inverted"),
    /**
     * UNDEFINED has a null string, so its toString() returns null.
     */
    UNDEFINED(null);

    private final String behavior;

    RokuNavigationBehavior(String behavior) {
        this.behavior = behavior;
    }

    public String toString() {
        return behavior;
    }

    /**
     * Matches case-insensitively, so "SWIPE_INVERTED" gives SWIPE_INVERTED; null or unknown input
     * gives UNDEFINED.
     */
    public static RokuNavigationBehavior getValueOf(String behavior) {
        for (RokuNavigationBehavior style : values()) {
            // UNDEFINED has no name to match against
            if (style.behavior != null && style.behavior.equalsIgnoreCase(behavior)) {
                return style;
            }
        }
        return UNDEFINED;
    }
}
