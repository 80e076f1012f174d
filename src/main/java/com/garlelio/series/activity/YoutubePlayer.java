/*
 * Plays one YouTube video full screen, taking its id from the youtubeid extra. onCreate
 * initializes the player view with this activity as the listener. On success the video is loaded
 * and full screen is set, unless the player was restored. On a user-recoverable failure the
 * library's error dialog is shown.
 */
package com.garlelio.series.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.garlelio.series.R;

public class YoutubePlayer extends YouTubeBaseActivity
        implements YouTubePlayer.OnInitializedListener {



    private YouTubePlayerView youtubePlayerView;
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player);
        videoId = getIntent().getStringExtra("youtubeid");

        youtubePlayerView = findViewById(R.id.youtube_view);
        // Initialization completes through the listener callbacks, and videoId is read before this
        // call so it is set when onInitializationSuccess uses it.
        youtubePlayerView.initialize("YOUTUBE_API_KEY", this);

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        if (result.isUserRecoverableError()) {
            // 1 is the request code for the error dialog; errors that are not user-recoverable
            // show nothing.
            result.getErrorDialog(this, 1).show();
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // A restored player keeps its own state, so the video is loaded and full screen set only
        // on a fresh start.
        if (!wasRestored) {
            youTubePlayer.loadVideo(videoId);
            youTubePlayer.setFullscreen(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);

    }


}
