package com.garlelio.series.utils;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

/**
 * At process start, sets up and starts OneSignal push notifications and then initializes Facebook
 * Audience Network ads. MultiDex is installed when the base context is attached, which happens
 * before onCreate runs.
 */
public class AppController extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.setNotificationOpenedHandler(new NotificationHandler(this));
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        // The builder settings above only take effect because they are set before init().
        builder.init();
        AudienceNetworkAds.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
