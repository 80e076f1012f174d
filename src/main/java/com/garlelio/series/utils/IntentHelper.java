/*
 * openUrl sends a plain VIEW intent for any handler to take. openInstagram and openTwitter first
 * pin the intent to the app's package and fall back to openUrl when no activity in that package
 * accepts it. getFacebookPageUrl only builds a url string from the installed app's state and
 * leaves launching to the caller.
 */
package com.garlelio.series.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Opens links in the browser, or in the social app that owns them when it is installed.
 */
public class IntentHelper {

    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException when nothing handles the url. A context that is not an
        // Activity also needs the NEW_TASK flag for startActivity.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openInstagram(Context context, String url) {
        openInApp(context, url, "com.instagram.android");
    }

    public static void openTwitter(Context context, String url) {
        openInApp(context, url, "com.twitter.android");
    }

    /**
     * Tries the app first; without it the same url opens without a package.
     */
    private static void openInApp(Context context, String url, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName));
        } catch (ActivityNotFoundException e) {
            // This fallback can itself throw ActivityNotFoundException, which then reaches the
            // caller.
            openUrl(context, url);
        }
    }

    /**
     * An enabled Facebook app at version code 3002850 or above gets the facewebmodal form, an
     * older one the page-id form; a missing or disabled app gets the web url.
     */
    public static String getFacebookPageUrl(Context context, String facebookUrl, String facebookId) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Both package lookups throw NameNotFoundException for an absent app, and either one
            // ends in the web url.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (!packageManager.getApplicationInfo("com.facebook.katana", 0).enabled) {
                return facebookUrl;
            }
            return versionCode >= 3002850 ? "fb://facewebmodal/f?href=" + facebookUrl : "fb://page/" + facebookId;
        } catch (PackageManager.NameNotFoundException e) {
            return facebookUrl;
        }
    }
}
