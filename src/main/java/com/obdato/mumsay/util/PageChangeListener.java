/*
 * Keeps the image viewer's page counter and current index in step with the ViewPager; only page
 * selection is handled.
 */
package com.obdato.mumsay.util;

import android.support.v4.view.ViewPager;

import java.util.List;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final UIDialogUtil dialog;
	final List<String> images;

	PageChangeListener(UIDialogUtil dialog,List<String> images){
		this.dialog  = dialog;
		this.images = images;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Position is 0-based, so the first of 5 images shows "1/5"; the stored index is what the
		// save click reads.
		dialog.pageCountView.setText((position+1)+"/"+images.size()) ;
		dialog.position=position;
	}
}
