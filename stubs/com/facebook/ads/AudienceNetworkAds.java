/*
 * Stand-in for Facebook Audience Network's SDK entry point, which no registry here serves.
 * Initialising does nothing: the ad stand-ins never fill.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
