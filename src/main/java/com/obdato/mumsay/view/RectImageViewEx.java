package com.obdato.mumsay.view;

import android.content.Context;
import android.widget.ImageView;

/**
 * An ImageView that is always square: its height follows the width its row gives it, so picture
 * cells sharing a row by weight line up.
 */
public class RectImageViewEx extends ImageView {

    public RectImageViewEx(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }
}
