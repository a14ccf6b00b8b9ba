/*
 * Dismisses the guide overlay popup when it is tapped. GuideOverlayRunnable attaches it to the
 * overlay's root layout.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.PopupWindow;

final class GuideDismissClickListener implements android.view.View.OnClickListener {
    final FragmentPageQuanquan fragment;
    final PopupWindow window;

    GuideDismissClickListener(FragmentPageQuanquan fragmentpagequanquan, PopupWindow popupwindow) {
        super();
        fragment = fragmentpagequanquan;
        window = popupwindow;
    }

    @Override
    public final void onClick(View v) {
        // Any tap on the full-screen layout closes the overlay.
        window.dismiss();
    }
}
