/*
 * Stand-in helper (no such class in AppLovin MAX): how the stand-in MAX ads answer a load. No ad
 * network is reached; the listener hears onAdLoadFailed with the no-fill code on the main thread,
 * as a network answer would arrive.
 */
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAdListener;

final class NoFill {
    static final int NO_FILL = 204;

    static void report(MaxAdListener listener, String adUnitId) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoadFailed(adUnitId, NO_FILL));
        }
    }
}
