/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity (the API is a standalone jar on
 * no registry): the plain Activity a YouTubePlayerView lives in.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
