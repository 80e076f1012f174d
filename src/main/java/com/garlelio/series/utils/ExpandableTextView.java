/*
 * Holds one boolean of state, changed only by its own click listener, and sets the line limit to
 * match on every click.
 */
package com.garlelio.series.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the first lines of its text; a tap opens the whole text and the next tap closes it.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
        // Setting a listener makes the view clickable. A later setOnClickListener by a caller
        // would replace this toggle.
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE lifts the limit. The ellipsis setting stays, but it only shows
            // while text is cut.
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
