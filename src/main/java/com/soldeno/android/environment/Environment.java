package com.soldeno.android.environment;

/**
 * A backend the app can run against: the build flavor it belongs to and the analytics token it
 * reports with.
 */
public class Environment {

    private final String flavor;
    private final String mixpanelToken;

    public Environment(String flavor, String mixpanelToken) {
        this.flavor = flavor;
        this.mixpanelToken = mixpanelToken;
    }

    public String getFlavor() {
        return flavor;
    }

    public String getMixpanelToken() {
        return mixpanelToken;
    }
}
