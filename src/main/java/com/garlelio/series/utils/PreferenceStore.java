/*
 * Wraps one private preferences file. get reads from the full map and casts to T. put picks the
 * typed editor call from the value's runtime class.
 */
package com.garlelio.series.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's shared preferences (String, Boolean, Integer and Long values).
 */
public class PreferenceStore<T> {
    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("MOVIE_MENTOR_SHARED_PREFS", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T get(String key, T defValue) {
        Object value = preferences.getAll().get(key);
        // The cast is unchecked. A value stored as Integer but read through a
        // PreferenceStore<Long> fails only where the caller uses it, with a ClassCastException.
        return value == null ? defValue : (T) value;
    }

    /**
     * A null value removes the key.
     */
    public void put(String key, T value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a Float or a Set, also lands here and removes the key rather
            // than storing it.
            editor.remove(key);
        }
        // apply returns at once and writes to disk in the background. A following get already sees
        // the new value in memory.
        editor.apply();
    }
}
