/*
 * Click handler that calls startMMSchool with an empty string on the fragment's activity, which
 * must be a BaseActivity or the cast throws.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.BaseActivity;

final class SchoolBrowseClickListener implements View.OnClickListener {

	final FragmentCollection collection;

	SchoolBrowseClickListener(FragmentCollection collection) {
		this.collection = collection;
	}

	@Override
	public void onClick(View arg0) {
		((BaseActivity) collection.getActivity()).startMMSchool("");
	}

}
