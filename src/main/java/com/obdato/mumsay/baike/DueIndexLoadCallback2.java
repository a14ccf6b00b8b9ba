package com.obdato.mumsay.baike;

import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;

/**
 * First load of the page: the week entries of the user info fill the grid, whose taps the page
 * handles (onItemClick).
 */
final class DueIndexLoadCallback2 implements UserInfoCallback {
	final FragmentPageBaike2 baike;

	DueIndexLoadCallback2(FragmentPageBaike2 baike) {
		this.baike = baike;
	}

	@Override
	public void onUserInfo(UserInfoVO user) {
		if (user != null && user.getContent() != null) {
			baike.weeklyList = user.getContent();
			baike.gridView.setAdapter(new WeeklyListAdapter(baike));
			baike.gridView.setOnItemClickListener(baike);
		}
	}
}
