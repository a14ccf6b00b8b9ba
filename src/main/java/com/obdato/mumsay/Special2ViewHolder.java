/*
 * Holds the child views of a two-column row, the left and right image and title, so a reused row
 * view skips the lookups.
 */
package com.obdato.mumsay;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项控件
 * 
 */
class Special2ViewHolder {
    private final Special2Adapter adapter;

    ImageView image;
    TextView titleText;

    ImageView image2;
    TextView titleText2;

    Special2ViewHolder(Special2Adapter adapter) {
        this.adapter = adapter;
    }
}
