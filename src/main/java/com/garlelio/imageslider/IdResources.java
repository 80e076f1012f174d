/*
 * View ids that the slider activity and its pager adapter look up: the root container, the
 * toolbar, the pager and each page's image view.
 */
package com.garlelio.imageslider;

public final class IdResources {
    public static final int rootContainer = 2131296640;
    public static final int toolbar = 2131297024;
    public static final int sliderImage = 2131296605;
    public static final int viewPager = 2131297072;
}
