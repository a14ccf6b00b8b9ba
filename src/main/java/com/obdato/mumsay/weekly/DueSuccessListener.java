/*
 * On a successful user answer, stores the user in the header and redraws it for the current
 * moment, then returns the base class's verdict.
 */
package com.obdato.mumsay.weekly;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.Calendar;

/** dueIndex.do is asked for today, so the header shows today's figures. */
final class DueSuccessListener extends ApiResponseListener {
	final FragmentWeeklyHeadBaby head;

	DueSuccessListener(FragmentWeeklyHeadBaby head) {
		this.head = head;
	}

	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			UserInfoVO user = ((OutputVO<UserInfoVO>) object).getBody().getResult();
			// A successful answer with no result leaves the header's user and display as they
			// were.
			if (user != null) {
				head.userInfo = user;
				head.updateHeader(user, Calendar.getInstance());
			}
		}
		return super.isSuccess(object);
	}
}
