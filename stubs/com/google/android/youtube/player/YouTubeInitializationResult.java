/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult: why a player could
 * not be set up, and whether the user can mend it (then an error dialog tells them how).
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS(false), NETWORK_ERROR(true), INVALID_APPLICATION_SIGNATURE(false), SERVICE_MISSING(true);

    private final boolean recoverable;

    YouTubeInitializationResult(boolean recoverable) {
        this.recoverable = recoverable;
    }

    public boolean isUserRecoverableError() {
        return recoverable;
    }

    /**
     * requestCode goes unused here, whereas the YouTube API starts its recovery activity with it.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("The video player could not start: " + name())
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
