package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 以类型100打开全部圈子页面的事件处理器
 *
 */
final class OpenQuanziTypeListener implements OnClickListener {

	final FragmentQuanzi fragment;

	OpenQuanziTypeListener(FragmentQuanzi paramFragmentQuanzi) {
		fragment = paramFragmentQuanzi;
	}

	public void onClick(View paramView) {
		Intent i = new Intent(fragment.getActivity(), AllQuanZiActivity.class);
		i.putExtra("QuanZiType", 100);
		// Same screen as MoreQuanziClickListener but with type 100, and the same request code 10.
		fragment.startActivityForResult(i, 10);
	}
}
