/*
 * Stand-in for Facebook Audience Network's Ad, which no registry here serves: what every ad hands
 * back to its listener.
 */
package com.facebook.ads;

public interface Ad {
    boolean isAdLoaded();

    boolean isAdInvalidated();
}
