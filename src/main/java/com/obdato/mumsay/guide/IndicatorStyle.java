/*
 * Holds the style codes that BannerController compares against; the controller's default style of
 * 0 matches neither.
 */
package com.obdato.mumsay.guide;

public final class IndicatorStyle {
    public static final int STYLE_DOTS = 1;
    public static final int STYLE_BARS = 2;
    private static final int[] STYLES = new int[]{STYLE_DOTS, STYLE_BARS};

    protected IndicatorStyle() {
    }
}
