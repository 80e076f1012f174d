/*
 * Edit field that passes every key to the standard handling except Enter, whose key-down it
 * consumes.
 */
package com.garlelio.series.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextCustom extends AppCompatEditText {

    public EditTextCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Swallows the enter key so no new line is inserted.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_ENTER)) {
            return true;
        }
        // All other keys, and Enter's key-up, reach the normal editor handling.
        return super.onKeyDown(keyCode, event);
    }
}
