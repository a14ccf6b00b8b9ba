package com.obdato.mumsay.baike;

import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;

/**
 * The user info for the date picked in the calendar: the header shows that date and the grid its
 * week entries.
 */
final class DueIndexCallback2 implements UserInfoCallback {
	final FragmentPageBaike2 baike;

	DueIndexCallback2(FragmentPageBaike2 baike) {
		this.baike = baike;
	}

	@Override
	public void onUserInfo(UserInfoVO user) {
		if (user == null) {
			return;
		}
		if (baike.headFragment != null) {
			baike.headFragment.updateHeader(user, baike.weeklyDate);
		}
		if (user.getContent() != null) {
			baike.weeklyList = user.getContent();
			baike.gridView.setAdapter(new WeeklyListAdapter(baike));
		}
	}
}
