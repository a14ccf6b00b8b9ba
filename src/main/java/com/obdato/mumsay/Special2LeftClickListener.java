/*
 * Tap on the left cell of a row: row position p maps to list index 2p, which the fragment opens as
 * a special. Example: row 3 opens index 6.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 点击左边事件
 * 
 */
class Special2LeftClickListener implements OnClickListener {
    private final Special2Adapter adapter;
    private final int position;

    Special2LeftClickListener(Special2Adapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        FragmentSpecial2.openSpecial(adapter.fragment, position * 2);
    }
}
