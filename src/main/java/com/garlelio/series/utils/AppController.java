package com.garlelio.series.utils;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.u1;

public class AppController extends MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        u1.q builder = u1.s1(this);
        builder.a(u1.c0.Notification);
        // NotificationHandler gets the Application as its context, which lives as long as the
        // process.
        builder.c(new NotificationHandler(this));
        builder.d(true);
        builder.b();
        AudienceNetworkAds.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Secondary dex files must be installed here, before any class in them is loaded.
        MultiDex.install(this);
    }
}
