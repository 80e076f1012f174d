/*
 * Stand-in for Facebook Audience Network's MediaView: where a native ad's image or video goes;
 * a plain FrameLayout that stays empty.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
