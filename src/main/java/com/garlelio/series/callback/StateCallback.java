/*
 * Two argument-free hooks, onStart and onStop, passing no data.
 */
package com.garlelio.series.callback;

public interface StateCallback {
    void onStart();

    void onStop();
}
