/*
 * Keeps one AppLovin MAX interstitial in static state so any screen can show it through
 * getInterstitialAd. loadInterstitial creates the ad for an activity and attaches a listener that
 * reloads it after every hide or display failure and retries failed loads with growing delays, so
 * after the first call an ad stays queued. getInstance only hands out an empty holder object,
 * since all state lives in the static fields.
 */
package com.garlelio.series.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.garlelio.series.utils.Logger;

import java.util.concurrent.TimeUnit;

public class AppLovinInterstitialAds {
    /**
     * Null until the first loadInterstitial call and replaced on each later call.
     */
    private static MaxInterstitialAd interstitialAd;
    private static AppLovinInterstitialAds instance;

    /**
     * Counts consecutive failed loads; reset to 0 on a successful load and used as the backoff
     * exponent.
     */
    private static int retryCount;

    public static void loadInterstitial(Context context){
        // The Context must be an Activity, or the cast throws.
        interstitialAd = new MaxInterstitialAd("YOUR_APPLOVIN_AD_UNIT_ID", (Activity) context);
        MaxAdListener applovinMaxAdListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Logger.log("ApplovinMaxAdListener","Interstitial ad loaded.");
                retryCount = 0;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, int errorCode) {
                Logger.log("ApplovinMaxAdListener","Interstitial ad failed.");
                // Interstitial ad failed to load. Retry with exponentially higher delays up to a maximum delay.
                retryCount++;
                // The delay is 2^min(6, retryCount) seconds: 2 s after the first failure, then 4
                // s, 8 s and so on, capped at 64 s from the sixth failure on.
                long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryCount ) ) );

                // A Handler created without a Looper uses the current thread's looper, so this
                // callback must run on a thread that has one, such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reloads whichever ad the static field holds when the timer fires, which
                        // may be a newer one.
                        interstitialAd.loadAd();
                    }
                }, delayMillis );
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Logger.log("ApplovinMaxAdListener","Interstitial ad displayed.");
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Logger.log("ApplovinMaxAdListener","Interstitial ad clicked.");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                Logger.log("ApplovinMaxAdListener","Interstitial ad Hidden.");
                // Interstitial ad is hidden. Pre-load the next ad.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, int errorCode) {
                Logger.log("ApplovinMaxAdListener","Interstitial ad failed.");
                // Interstitial ad failed to display. Load the next ad.
                interstitialAd.loadAd();
            }
        };

        interstitialAd.setListener(applovinMaxAdListener);

// Load the first ad
        interstitialAd.loadAd();
    }
    /**
     * Created on the first call; the object holds no state of its own.
     */
    public static AppLovinInterstitialAds getInstance(){
        if(instance==null) instance = new AppLovinInterstitialAds();
        return instance;
    }
    public static MaxInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
}
