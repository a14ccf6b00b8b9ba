/*
 * Click handler that opens AllQuanZiActivity with QuanZiType 11 under request code 10, so
 * FragmentQuanzi gets the result in onActivityResult.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 打开全部圈子的事件处理器
 */
final class MoreQuanziClickListener implements OnClickListener {

	final FragmentQuanzi fragment;

	MoreQuanziClickListener(FragmentQuanzi paramFragmentQuanzi) {
		fragment = paramFragmentQuanzi;
	}

	public void onClick(View paramView) {
		Intent i = new Intent(fragment.getActivity(), AllQuanZiActivity.class);
		i.putExtra("QuanZiType", 11);
		fragment.startActivityForResult(i, 10);
	}
}
