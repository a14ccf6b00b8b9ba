package com.obdato.mumsay.baike;

import android.view.View;
import android.widget.ImageView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.view.FloatScrollView;

/**
 * The header carries its own search bar; the action bar's search icon shows once the header has
 * scrolled out of sight.
 */
final class ScrollChangeListener extends FloatScrollView.OnScrollChangedListener {
	final FragmentPageBaike2 baike;
	final ImageView searchView;

	ScrollChangeListener(FragmentPageBaike2 baike, ImageView searchView) {
		this.baike = baike;
		this.searchView = searchView;
	}

	@Override
	public void onScrollChanged(View view, int x, int y, int oldX, int oldY) {
		View header = view.findViewById(R.id.weekly_head_framelayout);
		searchView.setVisibility(y >= header.getBottom() ? View.VISIBLE : View.INVISIBLE);
	}
}
