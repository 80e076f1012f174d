/*
 * Holds one Audience Network interstitial in static state for other screens to fetch through
 * getInterstitialAd. loadInterstitial replaces it and starts its first load with a listener
 * attached through the load config, and the listener reloads the ad each time it is dismissed.
 * Unlike the AppLovin holder, nothing here retries after a load error, which is only logged.
 */
package com.garlelio.series.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garlelio.series.utils.Logger;

public class FacebookInterstitialAds {
    /**
     * Null until loadInterstitial runs; each call drops the previous ad object.
     */
    private static InterstitialAd interstitialAd;
    private static FacebookInterstitialAds instance;

    public static void loadInterstitial(Context context){
        interstitialAd = new InterstitialAd(context, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Logger.log("FacebookFullScreenAd","Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Starts loading the next ad as soon as the shown one is closed.
                interstitialAd.loadAd();
                Logger.log("FacebookFullScreenAd","Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // After a load error the ad stays unloaded until loadInterstitial is called again.
                Logger.log("FacebookFullScreenAd","Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                Logger.info("FacebookFullScreenAd", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
    /**
     * Created on the first call; the object holds no state, as everything is static.
     */
    public static FacebookInterstitialAds getInstance(){
        if(instance==null) instance = new FacebookInterstitialAds();
        return instance;
    }
    public static InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
