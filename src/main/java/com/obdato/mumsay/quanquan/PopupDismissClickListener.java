/*
 * Closes a popup when a view inside it is tapped.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.widget.PopupWindow;

final class PopupDismissClickListener implements android.view.View.OnClickListener {
    final FragmentPageQuanquan fragment;
    final PopupWindow window;

    PopupDismissClickListener(FragmentPageQuanquan fragmentpagequanquan, PopupWindow popupwindow) {
        super();
        fragment = fragmentpagequanquan;
        window = popupwindow;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing the popup also fires any dismiss listener set on it, such as
        // PopupDismissListener.
        window.dismiss();
    }
}
