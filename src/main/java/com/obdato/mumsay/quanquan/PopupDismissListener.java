/*
 * When a popup closes, rotates the fragment's plus button arrow back to its closed position.
 */
package com.obdato.mumsay.quanquan;

import android.widget.PopupWindow;

final class PopupDismissListener implements android.widget.PopupWindow.OnDismissListener {
    final FragmentPageQuanquan fragment;

    PopupDismissListener(FragmentPageQuanquan fragmentpagequanquan) {
        super();
        fragment = fragmentpagequanquan;
    }

    @Override
    public final void onDismiss() {
    	fragment.rotateArrowClose(fragment.plusButton);
    }
}
