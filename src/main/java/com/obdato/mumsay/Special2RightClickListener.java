/*
 * Tap on the right cell of a row: row position p maps to list index 2p + 1. Example: row 3 opens
 * index 7; the adapter attaches this listener only when that index exists.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击右边事件
 * 
 */
class Special2RightClickListener implements OnClickListener {
    private final Special2Adapter adapter;
    private final int position;

    Special2RightClickListener(Special2Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FragmentSpecial2.openSpecial(adapter.fragment, position * 2 + 1);
    }
}
