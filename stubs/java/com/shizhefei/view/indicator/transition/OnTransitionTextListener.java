/*
 * Colour changes on every call, blending each ARGB channel linearly, so percent 0 gives the
 * unselected colour and 1 the selected one. Size changes only when both sizes are above zero, so
 * without setSize only the colour moves.
 */
package com.shizhefei.view.indicator.transition;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/**
 * Replacement for the page-indicator library's text styling: a tab's title (the tab view itself
 * or its first TextView) takes a colour, and a size when one is set, blended between the
 * unselected and selected values by how selected the tab is.
 */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {

    private int selectColor = Color.BLACK;
    private int unSelectColor = Color.GRAY;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    /** Text sizes in sp. */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView title = findTitle(view);
        if (title == null) {
            return;
        }
        title.setTextColor(blend(unSelectColor, selectColor, selectPercent));
        if (selectSize > 0 && unSelectSize > 0) {
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectSize + (selectSize - unSelectSize) * selectPercent);
        }
    }

    private static TextView findTitle(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    return (TextView) group.getChildAt(i);
                }
            }
        }
        return null;
    }

    private static int blend(int from, int to, float percent) {
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * percent),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * percent),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * percent),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * percent));
    }
}
