/*
 * Wraps a handler and a fixed index as a click listener, so one handler can serve several views
 * and tell them apart by the index sent with each click.
 */
package com.garlelio.series.listeners;

import android.view.View;

/**
 * A click listener that tells its handler which of several views (by index) was clicked.
 */
public class IndexClickListener implements View.OnClickListener {

    public interface ItemClickHandler {
        void onItemClick(int position, View v);
    }

    private final ItemClickHandler handler;
    private final int index;

    public IndexClickListener(ItemClickHandler handler, int index) {
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Sends the index fixed at construction, not a position read from the clicked view.
        handler.onItemClick(index, v);
    }
}
