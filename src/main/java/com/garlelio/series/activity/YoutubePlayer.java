package com.garlelio.series.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.google.android.youtube.player.YouTubePlayerView;
import com.google.android.youtube.player.b;
import com.google.android.youtube.player.c_2;
import com.google.android.youtube.player.d_2;
import com.garlelio.series.R;

/**
 * Plays the single YouTube video whose id arrives in the "youtubeid" extra.
 */
public class YoutubePlayer extends b
        implements d_2.a {



    private YouTubePlayerView youtubePlayerView;
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_player);
        videoId = getIntent().getStringExtra("youtubeid");

        youtubePlayerView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        youtubePlayerView.v("YOUTUBE_API_KEY", this);

    }

    @Override
    public void a(d_2.b provider, c_2 result) {
        if (result.r()) {
            result.g(this, 1).show();
        }
    }

    @Override
    public void b(d_2.b provider, d_2 youTubePlayer, boolean wasRestored) {
        // Only a fresh player is given videoId, so a restored player is not sent back to the
        // start.
        if (!wasRestored) {
            youTubePlayer.a(videoId);
            youTubePlayer.b(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        return super.onKeyDown(keyCode, event);

    }


}
