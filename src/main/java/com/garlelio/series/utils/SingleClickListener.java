/*
 * Drops clicks that come too soon after the last accepted one on this listener.
 */
package com.garlelio.series.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on only when the previous one is at least a second old, so a double tap does
 * not run the action twice.
 */
public abstract class SingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Starts one interval below zero so the first click always passes, since elapsedRealtime is
     * never negative.
     */
    private long lastClickTime = -MIN_CLICK_INTERVAL;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Rejected clicks leave lastClickTime alone: after a click accepted at 5000, a click at
        // 5600 is dropped and one at 6000 passes.
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
