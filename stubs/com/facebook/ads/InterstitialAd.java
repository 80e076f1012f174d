/*
 * Stand-in for Facebook Audience Network's InterstitialAd: never fills (see NoFillAd), so there
 * is never an ad to show.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends NoFillAd<InterstitialAdListener> {

    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * The SDK's show() returns true once it shows a loaded ad; here it is always false.
     */
    public boolean show() {
        return false;
    }
}
