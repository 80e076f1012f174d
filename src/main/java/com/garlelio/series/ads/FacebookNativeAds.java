/*
 * Holds one Audience Network native ad in static state. loadNativeAd creates it for the given
 * context and requests it once, with a listener that only logs events, and getNativeAd returns it
 * for a screen to render. Nothing here reloads or retries, so a failed or used ad is replaced only
 * by another loadNativeAd call.
 */
package com.garlelio.series.ads;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

public class FacebookNativeAds {
    private static FacebookNativeAds instance;
    /**
     * Null until loadNativeAd runs; each call replaces the previous ad object.
     */
    private static NativeAd nativeAd;
    public static void loadNativeAd(Context context) {
        // Built with the given context, which this static field then keeps reachable for as long
        // as it holds the ad.
        nativeAd = new NativeAd(context, "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID");

        NativeAdListener nativeAdListener = new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("FacebookFullScreenAd", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e("FacebookFullScreenAd", "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("FacebookFullScreenAd", "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d("FacebookFullScreenAd", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d("FacebookFullScreenAd", "Native ad impression logged!");
            }
        };

        // Request an ad
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
}

    /**
     * Created on the first call; the holder has no fields of its own.
     */
    public static FacebookNativeAds getInstance() {
        if(instance==null) instance = new FacebookNativeAds();
        return instance;
    }

    /**
     * Returns the ad in whatever state it is in, which may still be loading or may have failed;
     * the listener only logs and records no state.
     */
    public static NativeAd getNativeAd() {
        return nativeAd;
    }
}
