package com.shizhefei.view.indicator.slidebar;

import android.graphics.Canvas;

/**
 * Replacement for the page-indicator library's bar under the selected tab.
 */
public interface ScrollBar {

    /** Width of the bar under a tab of the given width. */
    int getWidth(int tabWidth);

    int getHeight(int tabHeight);

    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
