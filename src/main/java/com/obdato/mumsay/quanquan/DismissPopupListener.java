/*
 * Click handler for the page's popup that only dismisses the popup; the stored page reference is
 * not read by onClick.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

/**
 * 弹出的popupWindow中的其中一个事件处理器。该类只用于关闭popupWindow
 * 
 */
final class DismissPopupListener implements OnClickListener {

	final FragmentPageQuanquan page;
	final PopupWindow popup;

	DismissPopupListener(FragmentPageQuanquan paramPageQuanquan, PopupWindow paramPopupWindow) {
		this.page = paramPageQuanquan;
		this.popup = paramPopupWindow;
	}

	public final void onClick(View paramView) {
		this.popup.dismiss();
	}
}
