/*
 * Handles a click in the page's popup by dismissing the popup, then asking the host BaseActivity's
 * startActivityForResultLogin to open BlogLaunchActivity for this page with request code 1.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.PopupWindow;

import com.obdato.mumsay.BaseActivity;

/**
 * 弹出的popupWindow中的其中一个事件处理器。该类用于关闭popupWindow并跳转到发帖页面
 * 
 */
final class BlogLaunchClickListener2 implements OnClickListener {

	final FragmentPageQuanquan page;
	final PopupWindow popup;

	BlogLaunchClickListener2(FragmentPageQuanquan paramPageQuanquan, PopupWindow paramPopupWindow) {
		this.page = paramPageQuanquan;
		this.popup = paramPopupWindow;
	}

	public final void onClick(View paramView) {
		this.popup.dismiss();
		// The host activity must be a BaseActivity, or the cast on the next line throws
		// ClassCastException.
		Intent localIntent = new Intent(page.getActivity(), BlogLaunchActivity.class);
		((BaseActivity) page.getActivity()).startActivityForResultLogin(this.page, localIntent, 1);
	}
}
