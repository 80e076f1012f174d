/*
 * Stand-in for AppLovin MAX's MaxInterstitialAd. Every load fails with no fill (see NoFill), so
 * the ad is never ready and nothing is shown.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    /**
     * The activity is ignored; the SDK keeps it to show the ad over.
     */
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.report(listener, adUnitId);
    }

    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
