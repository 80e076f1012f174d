/*
 * Holds two one-element arrays of attribute resource ids.
 */
package com.garlelio.series;

public final class AttrResources {
    public static final int[] attrIds = {2130968867};
    public static final int[] altAttrIds = {2130969557};
}
