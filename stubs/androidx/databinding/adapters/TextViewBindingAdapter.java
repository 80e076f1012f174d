/*
 * Stand-in for databinding-adapters' TextViewBindingAdapter (not served): sets a text only when it
 * differs from the one shown.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Only the characters are compared, so a Spanned text that differs just in its spans is
        // skipped; the library sets it.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }
}
