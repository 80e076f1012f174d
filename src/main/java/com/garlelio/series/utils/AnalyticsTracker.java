/*
 * Sends each user action to two analytics back ends at once. Each public log method fills an
 * Android Bundle with event parameters and hands it to FirebaseAnalytics under a fixed event name,
 * then records the same name through the Facebook AppEventsLogger with no parameters. The private
 * helpers supply shared parameter values (app version, time zone, install date), and the public
 * getCurrentTime supplies the clock time; each is recomputed on every call rather than cached. The
 * Firebase instance and a Context are fixed at construction, and methods that take no Context use
 * the stored one for the second logger.
 */
package com.garlelio.series.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class AnalyticsTracker {

    /**
     * Used by every log method without a Context parameter; methods that take a Context use their
     * own instead, both for the version lookup and for AppEventsLogger.
     */
    private Context context;

    // Firebase analytic
    private FirebaseAnalytics analytics;

    /**
     * FirebaseAnalytics.getInstance hands back the app-wide instance, so several trackers share
     * one analytics client.
     */
    public AnalyticsTracker(Context context) {
        this.context = context;
        analytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Reads versionName from the app's own PackageInfo, with flags 0 so no extra sections are
     * loaded. If the package manager cannot find the package it returns null, and that null is
     * then stored as the app_version parameter.
     */
    private String getAppVersion(Context context) {
        String versionName = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return versionName;
    }

    /**
     * Builds a label such as "EST :: America/New_York": the short standard-time name joined to the
     * zone ID. The daylight flag is false, so the abbreviation stays the standard one even during
     * summer time. Any exception yields null.
     */
    private String getTimeZoneName() {
        try {
            TimeZone timeZone = TimeZone.getDefault();
            String timeZoneDisplayName = timeZone.getDisplayName(false, TimeZone.SHORT) + " :: " + timeZone.getID();
            return timeZoneDisplayName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Formats the package's firstInstallTime, in milliseconds since the epoch, as yyyy-MM-dd
     * HH:mm:ss in the device's default time zone; an install at 0 ms would read 1970-01-01
     * 00:00:00 on a UTC device. Any failure returns null. Only logMediaDetail sends this value.
     */
    private String getInstallDate(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            long installTimeStamp = packageInfo.firstInstallTime;
            String installedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(installTimeStamp));
            return installedDate;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * All media events put the title under movie_name, for movies and series alike.
     */
    public void logStreamFromDatabase(String mediaName, String title, Context context) {
        Bundle params = new Bundle();
        params.putString("media", mediaName);
        params.putString("movie_name", title);
        params.putString("app_version", getAppVersion(context));
        params.putString("time_zone", getTimeZoneName());
        params.putString("time", getCurrentTime());
        this.analytics.logEvent("streamFromDatabase", params);

        // Only the event name reaches this second logger; the Bundle parameters go to Firebase
        // alone. A new logger is created per event rather than kept in a field.
        AppEventsLogger.newLogger(context).logEvent("streamFromDatabase");
    }

    public void logViewImage(Context context, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("viewImage", bundle);

        AppEventsLogger.newLogger(context).logEvent("viewImage");
    }

    /**
     * Always reports success as true, and there is no failure path, so a failed login cannot be
     * reported through this method.
     */
    public void logLogin() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("logIn", bundle);

        AppEventsLogger.newLogger(context).logEvent("logIn");
    }

    /**
     * Like logLogin, success is fixed at true and only the time zone is attached.
     */
    public void logSignUp() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("success", true);
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("signUp", bundle);

        AppEventsLogger.newLogger(context).logEvent("signUp");
    }

    /**
     * The ad, share, invite, report and follow events carry only the time_zone parameter, with no
     * version or time.
     */
    public void logApplovinInterstitialAdsShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("applovinInterstitialAdsShown", bundle);

        AppEventsLogger.newLogger(context).logEvent("applovinInterstitialAdsShown");
    }

    public void logApplovinNativeAdsShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("applovinNativeAdsShown", bundle);

        AppEventsLogger.newLogger(context).logEvent("applovinNativeAdsShown");
    }

    /**
     * Uses the same five parameters as the other media events: media, movie_name, app_version,
     * time_zone and time.
     */
    public void logCallVideoSpider(String mediaName, String title, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("callVideoSpider", bundle);

        AppEventsLogger.newLogger(context).logEvent("callVideoSpider");
    }

    public void logExternalLinkClicked(String mediaName, String title, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("externalLinkClicked", bundle);


        AppEventsLogger.newLogger(context).logEvent("externalLinkClicked");
    }

    public void logFacebookInterstitialAdsShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("facebookInterstitialAdsShown", bundle);

        AppEventsLogger.newLogger(context).logEvent("facebookInterstitialAdsShown");
    }

    public void logFacebookNativeAdsShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("facebookNativeAdsShown", bundle);

        AppEventsLogger.newLogger(context).logEvent("facebookNativeAdsShown");
    }

    public void logFollowInsta() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("followInsta", bundle);

        AppEventsLogger.newLogger(context).logEvent("followInsta");
    }

    /**
     * Returns local wall-clock time as 24-hour HH:mm:ss with no date, for example 21:05:09 just
     * after 9 pm. A new SimpleDateFormat is built per call, so no formatter state is shared
     * between threads. Any exception yields null.
     */
    public String getCurrentTime() {
        try {
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            return sdf.format(cal.getTime());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void logInviteFriend() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("inviteFriend", bundle);

        AppEventsLogger.newLogger(context).logEvent("inviteFriend");
    }

    /**
     * Takes the Context first, unlike logShareMedia and the stream methods, which take it last;
     * the bundle holds the same five fields.
     */
    public void logMarkWatched(Context context, String mediaName, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("markWatched", bundle);

        AppEventsLogger.newLogger(context).logEvent("markWatched");
    }

    /**
     * This is the only event that also sends installed_date, so each detail view records the first
     * install time alongside the title.
     */
    public void logMediaDetail(String mediaName, String title, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("installed_date", getInstallDate(context));
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("mediaDetail", bundle);

        AppEventsLogger.newLogger(context).logEvent("mediaDetail");
    }

    public void logApplovinAdsShown() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("applovinAdsShown", bundle);

        AppEventsLogger.newLogger(context).logEvent("applovinAdsShown");
    }

    public void logRateMedia(Context context, String mediaName, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("rateMedia", bundle);

        AppEventsLogger.newLogger(context).logEvent("rateMedia");
    }

    /**
     * Sends version, zone and time but no media fields, since no title is involved.
     */
    public void logRateUs(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("rateUs", bundle);

        AppEventsLogger.newLogger(context).logEvent("rateUs");
    }

    public void logReportProblem() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("reportProblem", bundle);

        AppEventsLogger.newLogger(context).logEvent("reportProblem");
    }

    public void logShareApp() {
        Bundle bundle = new Bundle();
        bundle.putString("time_zone", getTimeZoneName());
        this.analytics.logEvent("shareApp", bundle);

        AppEventsLogger.newLogger(context).logEvent("shareApp");
    }

    public void logShareMedia(String mediaName, String title, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("shareMedia", bundle);

        AppEventsLogger.newLogger(context).logEvent("shareMedia");
    }

    /**
     * Here the second argument is stored under social_media_name rather than movie_name.
     */
    public void logSocialMedia(String mediaName, String socialMediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("social_media_name", socialMediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("socialMedia", bundle);

        AppEventsLogger.newLogger(context).logEvent("socialMedia");
    }

    public void logStreamOnlineMovie(String mediaName, String title, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("streamOnlineMovie", bundle);

        AppEventsLogger.newLogger(context).logEvent("streamOnlineMovie");
    }

    public void logStreamOnlineSeries(String mediaName, String title, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("movie_name", title);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("streamOnlineSeries", bundle);

        AppEventsLogger.newLogger(context).logEvent("streamOnlineSeries");
    }

    /**
     * Sends media but no title, unlike the other stream events.
     */
    public void logStreamOnlineStreamingList(String mediaName, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("media", mediaName);
        bundle.putString("app_version", getAppVersion(context));
        bundle.putString("time_zone", getTimeZoneName());
        bundle.putString("time", getCurrentTime());
        this.analytics.logEvent("streamOnlineStreamingList", bundle);

        AppEventsLogger.newLogger(context).logEvent("streamOnlineStreamingList");
    }
}
