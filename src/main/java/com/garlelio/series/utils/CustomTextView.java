/*
 * Text view that, when inflated from XML, loads a font file named by a custom attribute from the
 * app's assets and applies it. Without that attribute it keeps the default typeface.
 */
package com.garlelio.series.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garlelio.series.AttrResources;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(attrs);
    }

    private void applyCustomFont(AttributeSet attrs) {
        if (attrs != null) {
            // Only index 0 of AttrResources.attrIds is read. Its string is taken as a file name
            // under assets/fonts/.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, AttrResources.attrIds);
            String fontName = ta.getString(0);
            // A null value means the layout did not set the attribute, so the default font stays.
            if (fontName != null) {
                Typeface customFont = Typeface.createFromAsset(
                        getContext().getAssets(),
                        "fonts/" + fontName);
                setTypeface(customFont);
            }
            // Recycled only after the value is read; the TypedArray must not be used afterward.
            ta.recycle();
        }
    }

}
