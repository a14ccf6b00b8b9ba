package com.obdato.mumsay.baike;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

/** The search icon of the baby action bar: opens the search page. */
final class SearchIconListener implements View.OnClickListener {
	final FragmentPageBaike2 baike;

	SearchIconListener(FragmentPageBaike2 baike) {
		this.baike = baike;
	}

	@Override
	public void onClick(View v) {
		((BaseActivity) baike.getActivity()).startSearchPage();
	}
}
