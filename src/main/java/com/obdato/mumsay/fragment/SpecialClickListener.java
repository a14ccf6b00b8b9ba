/*
 * Opens the tapped topic's article list by passing its id, title, second title and picture to
 * startMMSchoolSpecial on the fragment's activity. That activity must be a BaseActivity, or the
 * cast throws ClassCastException.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.SpecialVO;

/** 专题点击：打开该专题的文章列表。 */
final class SpecialClickListener implements View.OnClickListener {
	final FragmentTimeSpecial2 fragment;
	final SpecialVO special;

	SpecialClickListener(FragmentTimeSpecial2 fragment, SpecialVO special) {
		this.fragment = fragment;
		this.special = special;
	}

	@Override
	public void onClick(View v) {
		((BaseActivity) fragment.getActivity()).startMMSchoolSpecial(special.getMmSpecialId(),
				special.getMmSpecialTitle(), special.getMmSpecialSecondTitle(), special.getMmSpecialPic());
	}
}
