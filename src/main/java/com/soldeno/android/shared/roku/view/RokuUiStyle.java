/*
 * Layout style for the navigation view, parsed from the uiStyle XML attribute.
 */
package com.soldeno.android.shared.roku.view;

public enum RokuUiStyle {

    FULL("full"),
    MINIMAL("minimal");

    private final String behavior;

    RokuUiStyle(String behavior) {
        this.behavior = behavior;
    }

    public String toString() {
        return behavior;
    }

    /**
     * Case-insensitive match; null or unknown input falls back to FULL, because
     * equalsIgnoreCase(null) returns false.
     */
    public static RokuUiStyle getValueOf(String behavior) {
        for (RokuUiStyle style : values()) {
            if (style.behavior.equalsIgnoreCase(behavior)) {
                return style;
            }
        }
        return FULL;
    }
}
