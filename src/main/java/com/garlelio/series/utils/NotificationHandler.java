/*
 * Implements OneSignal's opened handler. It reads the tapped notification's payload and hands its
 * fields, with the stored context, to SplashActivity.start.
 */
package com.garlelio.series.utils;

import android.content.Context;

import com.garlelio.series.activity.SplashActivity;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Opens the app on a tapped push: its title, body, image ("" when it has none) and the additional
 * data's mediaType and metaData go to the splash, which hands them on to the main screen.
 */
public class NotificationHandler implements OneSignal.NotificationOpenedHandler {
    private final Context context;

    public NotificationHandler(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
        OSNotificationOpenResult.OSNotificationPayload payload = result.notification.payload;
        // An empty JSONObject stands in for missing additional data, so the lookups below need no
        // null check. optString then returns the given null for any absent key.
        JSONObject data = payload.additionalData != null ? payload.additionalData : new JSONObject();
        SplashActivity.start(context, payload.title, payload.body, payload.bigPicture != null ? payload.bigPicture : "",
                data.optString("mediaType", null), data.optString("metaData", null));
    }
}
