package com.obdato.mumsay.weekly;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

/** The header's search bar: opens the search page. */
final class SearchClickListener implements View.OnClickListener {
	final FragmentWeeklyHeadBaby head;

	SearchClickListener(FragmentWeeklyHeadBaby head) {
		this.head = head;
	}

	@Override
	public void onClick(View v) {
		((BaseActivity) head.getActivity()).startSearchPage();
	}
}
