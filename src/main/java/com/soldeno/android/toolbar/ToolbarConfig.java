/*
 * Holds a fixed set of toolbar choices built through the nested Builder. Each Builder setter
 * returns the builder for chaining, and build copies its current values into a new ToolbarConfig.
 * A builder can be reused, and later changes to it leave configs already built unchanged.
 */
package com.soldeno.android.toolbar;

/**
 * What a screen wants from the toolbar. Unset, the toolbar is visible with no up arrow and no
 * menu, and keeps its current title.
 */
public class ToolbarConfig {

    private final String title;
    private final boolean homeAsUpEnabled;
    private final boolean menuEnabled;
    private final boolean visible;

    private ToolbarConfig(Builder builder) {
        this.title = builder.title;
        this.homeAsUpEnabled = builder.homeAsUpEnabled;
        this.menuEnabled = builder.menuEnabled;
        this.visible = builder.visible;
    }

    /**
     * Null when the screen set none.
     */
    public String getTitle() {
        return title;
    }

    public boolean isHomeAsUpEnabled() {
        return homeAsUpEnabled;
    }

    public boolean isMenuEnabled() {
        return menuEnabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public static class Builder {
        private String title;
        private boolean homeAsUpEnabled;
        private boolean menuEnabled;
        /**
         * Visible defaults to true while the other flags default to false, so a screen must call
         * visible(false) to hide the toolbar.
         */
        private boolean visible = true;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        /**
         * Each setter replaces the previous value, so in a chain the last call wins. For example,
         * enableMenu(true).enableMenu(false) builds a config with the menu off.
         */
        public Builder enableHomeAsUp(boolean enabled) {
            this.homeAsUpEnabled = enabled;
            return this;
        }

        public Builder enableMenu(boolean enabled) {
            this.menuEnabled = enabled;
            return this;
        }

        public Builder visible(boolean visible) {
            this.visible = visible;
            return this;
        }

        public ToolbarConfig build() {
            return new ToolbarConfig(this);
        }
    }
}
