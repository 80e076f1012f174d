/*
 * Stand-in for roughike's BottomBar tab listener.
 */
package com.roughike.bottombar;

public interface OnTabSelectListener {
    void onTabSelected(int tabId);
}
