/*
 * Bridges WebView progress callbacks to a screen through a one-method listener supplied once at
 * construction.
 */
package com.garlelio.series.utils;

import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands a page's loading progress (0-100) to the screen that shows it.
 */
public class ProgressChromeClient extends WebChromeClient {

    public interface ProgressListener {
        void onProgressChanged(int progress);
    }

    private final ProgressListener listener;

    public ProgressChromeClient(Context context, ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Called after the platform's own handling, with the same 0-100 value; the listener is
        // called unguarded, so it must not be null.
        listener.onProgressChanged(newProgress);
    }
}
