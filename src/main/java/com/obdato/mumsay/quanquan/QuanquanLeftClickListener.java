/*
 * Shows the talk popup when the left view of the page's title bar is tapped.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.LeftViewClickListener;

final class QuanquanLeftClickListener
    implements LeftViewClickListener {
    final FragmentPageQuanquan fragment;

    QuanquanLeftClickListener(FragmentPageQuanquan fragmentpagequanquan) {
        super();
        fragment = fragmentpagequanquan;
    }

    @Override
    public final void onLeftViewClickListener(View v) {
        fragment.showTalkPopup();
    }
}
