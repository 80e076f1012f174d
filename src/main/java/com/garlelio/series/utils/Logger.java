/*
 * Static helpers that all end in android.util.Log. Most write at debug level and info writes at
 * info level. Each passes the message through String.valueOf, so a null message prints as "null".
 */
package com.garlelio.series.utils;

import android.util.Log;

import retrofit2.Call;

/**
 * Debug logging under the app's tag.
 */
public class Logger {
    private static final String TAG = "Series";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logValue(String name, String value) {
        log(name, value);
    }

    public static void logEvent(String event) {
        log("event", event);
    }

    public static void debug(String message) {
        log(message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logCall(Call<?> call) {
        // Reads the method and url from the Call's request without running it, logging GET
        // followed by the full url.
        log("call", call.request().method() + " " + call.request().url());
    }
}
