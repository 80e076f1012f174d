/*
 * Stand-in for OneSignal's opened-notification result: the notification and its payload.
 */
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationOpenResult {
    public OSNotification notification = new OSNotification();

    public static class OSNotification {
        /**
         * Every payload field starts null in this stub, unlike OneSignal, whose payload is filled
         * from the received notification.
         */
        public OSNotificationPayload payload = new OSNotificationPayload();
    }

    public static class OSNotificationPayload {
        public String title;
        public String body;
        public String bigPicture;
        public JSONObject additionalData;
    }
}
