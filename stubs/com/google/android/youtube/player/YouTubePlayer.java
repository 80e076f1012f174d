/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer: the player handed to
 * OnInitializedListener.onInitializationSuccess.
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    /** Loads the video with this YouTube id and plays it. */
    void loadVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
