/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView. Without the YouTube service it
 * plays the video in a WebView through YouTube's embed page. An empty developer key fails as
 * INVALID_APPLICATION_SIGNATURE, no network as NETWORK_ERROR.
 */
package com.google.android.youtube.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        NetworkInfo network = ((ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final YouTubeInitializationResult failure = developerKey == null || developerKey.isEmpty()
                ? YouTubeInitializationResult.INVALID_APPLICATION_SIGNATURE
                : network == null || !network.isConnected() ? YouTubeInitializationResult.NETWORK_ERROR : null;
        post(() -> {
            if (failure != null) {
                listener.onInitializationFailure(this, failure);
                return;
            }
            // wasRestored is always false here, whereas the YouTube API passes true when the
            // player is restored.
            listener.onInitializationSuccess(this, new YouTubePlayer() {
                @Override
                public void loadVideo(String videoId) {
                    webView.loadUrl("https://www.youtube.com/embed/" + videoId + "?autoplay=1");
                }

                @Override
                public void setFullscreen(boolean fullscreen) {
                    // This only hides the system bars, whereas the YouTube API's fullscreen also
                    // makes the player fill the screen.
                    setSystemUiVisibility(fullscreen ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION : 0);
                }
            }, false);
        });
    }
}
