/*
 * Stand-in for roughike's BottomBar (2.x), which no registry here serves in an androidx build:
 * a row of tabs read from a <tabs><tab id=".." title=".."/></tabs> XML resource, one selected at
 * a time, reporting the selected tab's id to its listener.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private int currentTabId;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(int xmlRes) {
        removeAllViews();
        try (XmlResourceParser parser = getResources().getXml(xmlRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG || !"tab".equals(parser.getName())) continue;
                // Only id and title are read, whereas the library's tab XML also takes icons and
                // colours.
                int titleRes = parser.getAttributeResourceValue(null, "title", 0);
                TextView tab = new TextView(getContext());
                tab.setId(parser.getAttributeResourceValue(null, "id", 0));
                tab.setText(titleRes != 0 ? getResources().getString(titleRes) : parser.getAttributeValue(null, "title"));
                tab.setGravity(Gravity.CENTER);
                tab.setOnClickListener(v -> selectTabWithId(v.getId()));
                addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad tab resource", e);
        }
        if (getChildCount() > 0) selectTabWithId(getChildAt(0).getId());
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (currentTabId != 0) listener.onTabSelected(currentTabId);
    }

    public void selectTabWithId(int tabId) {
        currentTabId = tabId;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // The text colours are fixed at white and grey, whereas the library takes active and
            // inactive tab colours from attributes.
            tab.setTextColor(tab.getId() == tabId ? Color.WHITE : Color.GRAY);
        }
        if (listener != null) listener.onTabSelected(tabId);
    }

    public int getCurrentTabId() {
        return currentTabId;
    }
}
