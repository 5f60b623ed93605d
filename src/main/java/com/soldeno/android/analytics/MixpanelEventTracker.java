/*
 * Turns tracking calls into Mixpanel events with JSON properties. The short overloads pass a null
 * globals map, toJson merges the globals and the paired varargs into one object, and trackError
 * then writes target and who before sending under the fixed Error event name.
 */
package com.soldeno.android.analytics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import javax.inject.Inject;

/**
 * EventTracker over Mixpanel. Properties are given as alternating keys and values; the globals
 * go in first, so a property of the same name replaces a global.
 */
public class MixpanelEventTracker implements EventTracker {

    private static final String ERROR_EVENT = "Error";

    private final MixpanelAPI mixpanel;

    @Inject
    public MixpanelEventTracker(MixpanelAPI mixpanel) {
        this.mixpanel = mixpanel;
    }

    @Override
    public void track(String name, Object... properties) {
        track(null, name, properties);
    }

    @Override
    public void track(Map<String, Object> globals, String name, Object... properties) {
        mixpanel.track(name, toJson(globals, properties));
    }

    @Override
    public void trackError(String target, String who, Object... properties) {
        trackError(null, target, who, properties);
    }

    @Override
    public void trackError(Map<String, Object> globals, String target, String who, Object... properties) {
        JSONObject json = toJson(globals, properties);
        // These are written after the pairs, so they replace any property or global named target
        // or who.
        put(json, "target", target);
        put(json, "who", who);
        mixpanel.track(ERROR_EVENT, json);
    }

    @Override
    public void identify(String id) {
        mixpanel.identify(id);
    }

    /**
     * A key without a value (an odd count) is left out.
     */
    private static JSONObject toJson(Map<String, Object> globals, Object... properties) {
        JSONObject json = new JSONObject();
        if (globals != null) {
            for (Map.Entry<String, Object> entry : globals.entrySet()) {
                put(json, entry.getKey(), entry.getValue());
            }
        }
        // The loop needs i + 1 in range: with five arguments, i takes 0 and 2 and reads the pairs
        // (0,1) and (2,3).
        for (int i = 0; i + 1 < properties.length; i += 2) {
            // String.valueOf turns a null key into the text null instead of failing.
            put(json, String.valueOf(properties[i]), properties[i + 1]);
        }
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            // On Android a null value removes any mapping already under the key, and a null key or
            // a non-finite number throws JSONException, which is rethrown unchecked here.
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Cannot track " + key + "=" + value, e);
        }
    }
}
