/*
 * Single hook that receives the selected text as a String.
 */
package com.garlelio.series.callback;

public interface TextCallback {
    void onTextSelected(String selectedText);
}
