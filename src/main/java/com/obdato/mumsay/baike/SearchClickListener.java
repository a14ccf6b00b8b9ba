package com.obdato.mumsay.baike;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

/** The search icon of the type-1 action bar: opens the search page. */
final class SearchClickListener implements View.OnClickListener {
	final FragmentPageBaike2 baike;

	SearchClickListener(FragmentPageBaike2 baike) {
		this.baike = baike;
	}

	@Override
	public void onClick(View v) {
		((BaseActivity) baike.getActivity()).startSearchPage();
	}
}
