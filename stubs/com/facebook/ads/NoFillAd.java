/*
 * Stand-in helper (no such class in Facebook Audience Network): what InterstitialAd and NativeAd
 * share. No ad network is reached: every request is answered with AdError.NO_FILL, delivered to
 * the registered listener on the main thread as a network answer would be.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class NoFillAd<L extends AdListener> implements Ad {
    private L listener;

    protected NoFillAd(Context context, String placementId) {
    }

    public LoadConfigBuilder<L> buildLoadAdConfig() {
        return new LoadConfigBuilder<>();
    }

    public void loadAd(LoadAdConfig<L> config) {
        listener = config.listener;
        loadAd();
    }

    /**
     * Requests again with the listener of the last config.
     */
    public void loadAd() {
        L current = listener;
        if (current != null) {
            // This always posts AdError.NO_FILL to the main thread, whereas the Audience Network
            // SDK requests an ad and may answer with onAdLoaded.
            new Handler(Looper.getMainLooper()).post(() -> current.onError(this, AdError.NO_FILL));
        }
    }

    @Override
    public boolean isAdLoaded() {
        return false;
    }

    @Override
    public boolean isAdInvalidated() {
        return false;
    }

    public static class LoadAdConfig<L extends AdListener> {
        final L listener;

        LoadAdConfig(L listener) {
            this.listener = listener;
        }
    }

    public static class LoadConfigBuilder<L extends AdListener> {
        private L listener;

        public LoadConfigBuilder<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig<L> build() {
            return new LoadAdConfig<>(listener);
        }
    }
}
