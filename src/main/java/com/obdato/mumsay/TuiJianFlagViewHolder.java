/*
 * Holds a label item's name text view for reuse.
 */
package com.obdato.mumsay;

import android.widget.TextView;

/**
 * 列表项控件
 * 
 */
class TuiJianFlagViewHolder {
    TextView nameText;
}
