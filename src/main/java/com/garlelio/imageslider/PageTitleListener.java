/*
 * Callback through which the pager adapter hands the activity the text for the current page's
 * title.
 */
package com.garlelio.imageslider;

public interface PageTitleListener {
    void updateTitle(String title);
}
