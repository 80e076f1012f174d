/*
 * Stand-in for the Facebook SDK's AppEventsLogger, which no registry here serves. Event names are
 * recorded in memory, in order, across loggers, and sent nowhere.
 */
package com.facebook.appevents;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class AppEventsLogger {
    private static final List<String> events = new ArrayList<>();

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName) {
        synchronized (events) {
            events.add(eventName);
        }
    }
}
