/*
 * Drawable resource id of the icon the slider activity shows as its up indicator.
 */
package com.garlelio.imageslider;

public final class DrawableResources {
    public static final int backIcon = 2131231014;
}
