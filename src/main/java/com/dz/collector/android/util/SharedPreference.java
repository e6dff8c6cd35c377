/*
 * Wraps a private SharedPreferences store named by PREFS_NAME for saving string and long values
 * under caller-given keys. The shared instance holds no state of its own; every call reopens the
 * store through the Context it is passed, so any Context of the app reaches the same data. The
 * store is separate from the one named by AppConstants.MY_PREFS_NAME, so a key written here is not
 * seen there even when the key string matches.
 */
package com.dz.collector.android.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreference {
    public static final String PREFS_NAME = "PREFS_ADAPTER";
    private static SharedPreference sharedPreference;
    public static final String DZ_LAST_EVENT_TIMESTAMP = "DZ_LAST_EVENT_TIMESTAMP";
    public static final String APP_SESSION_TIMESTAMP = "APP_SESSION_TIMESTAMP";
    public static final String APP_SESSION_ID = "APP_SESSION_ID";
    public static final String CONTENT_SESSION_ID = "CONTENT_SESSION_ID";
    public static final String EVENT_COUNT = "EVENT_COUNT";

    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static SharedPreference getInstance() {
        if (sharedPreference == null) {
            sharedPreference = new SharedPreference();
        }
        return sharedPreference;
    }

    public void saveLongValue(Context context, long value, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        // apply updates memory at once and writes to disk in the background, so a read that
        // follows sees the value without waiting.
        editor.apply();
    }

    public void save(Context context, String value, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * A missing key returns an empty string here and 0 from getLongValue, so an absent value
     * cannot be told apart from a stored empty string or zero.
     */
    public String getValue(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, AppConstants.EMPTY);
    }

    public long getLongValue(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getLong(key, 0);
    }

    public void clearSharedPreference(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        // clear and remove use commit, which writes synchronously on the calling thread before
        // returning.
        editor.commit();
    }
    public void removeValue(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }
}
