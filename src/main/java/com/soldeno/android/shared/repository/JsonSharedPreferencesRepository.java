package com.soldeno.android.shared.repository;

import android.content.SharedPreferences;

import com.google.gson.GsonBuilder;

/**
 * Keeps objects as JSON strings in the SharedPreferences it was given. Gson is made from the
 * shared builder on each call, so later changes to the builder apply here too.
 */
public class JsonSharedPreferencesRepository {

    private final GsonBuilder gsonBuilder;
    private final SharedPreferences sharedPreferences;

    public JsonSharedPreferencesRepository(GsonBuilder gsonBuilder, SharedPreferences sharedPreferences) {
        this.gsonBuilder = gsonBuilder;
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Returns null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> type) {
        String json = sharedPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return gsonBuilder.create().fromJson(json, type);
    }

    /**
     * commit() writes synchronously, so the value is stored before this returns.
     */
    public void putObject(String key, Object value) {
        sharedPreferences.edit().putString(key, gsonBuilder.create().toJson(value)).commit();
    }
}
