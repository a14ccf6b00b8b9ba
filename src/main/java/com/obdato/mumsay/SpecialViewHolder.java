/*
 * Holds a special row's image, divider, title and subtitle views, so a reused row view skips the
 * view lookups.
 */
package com.obdato.mumsay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 列表项控件
 * 
 */
class SpecialViewHolder {
    private final SpecialAdapter adapter;

    ImageView image;
    View divider;
    TextView titleText;
    TextView descText;

    SpecialViewHolder(SpecialAdapter adapter) {
        this.adapter = adapter;
    }
}
