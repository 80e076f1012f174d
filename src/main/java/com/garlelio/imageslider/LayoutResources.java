/*
 * Layout resource ids for the slider activity's screen and for each page the pager adapter
 * inflates.
 */
package com.garlelio.imageslider;

public final class LayoutResources {

    public static final int sliderActivityLayout = 2131492906;

    public static final int sliderItemLayout = 2131493058;
}
