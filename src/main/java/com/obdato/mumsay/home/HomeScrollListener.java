/*
 * Hides the page's search bar once the body has scrolled 147 dp or more, and shows it again above
 * that point.
 */
package com.obdato.mumsay.home;

import android.view.View;

import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.FloatScrollView;

final class HomeScrollListener extends FloatScrollView.OnScrollChangedListener {
	final FragmentHomeBody body;
	
	HomeScrollListener(FragmentHomeBody body) {
		this.body = body;
	}
	
	@Override
	public void onScrollChanged(View who, int l, int t, int oldl, int oldt) {
		// The listener reads the view's own getScrollY, not the t argument.
		if (who.getScrollY() >= DensityUtil.dip2px(body.getActivity(), 147.0F)) {
			body.pageHome.hideSearchBar();
		} else {
			body.pageHome.showSearchBar();
		}
	}
}
