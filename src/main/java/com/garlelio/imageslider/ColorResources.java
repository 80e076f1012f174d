/*
 * Color resource ids the slider activity reads to tint its back arrow and title text.
 */
package com.garlelio.imageslider;

public final class ColorResources {
    public static final int iconTint = 2131099929;
    public static final int titleTextColor = 2131099930;
}
