/*
 * On success, stores the parsed UserInfoVO on the header and passes it to updateInfo. The cast
 * relies on the request being parsed with BabyTypeToken.
 */
package com.obdato.mumsay.fragment;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/** dueIndex.do 的结果：保存用户信息并刷新头部。 */
final class BabySuccessListener extends ApiResponseListener {
	final FragmentTimeHeadBaby head;

	BabySuccessListener(FragmentTimeHeadBaby head) {
		this.head = head;
	}

	@Override
	public boolean isSuccess(Object object) {
		if (super.isSuccess(object)) {
			UserInfoVO userInfo = ((OutputVO<UserInfoVO>) object).getBody().getResult();
			// A null result leaves the header's earlier userInfo and display as they were.
			if (userInfo != null) {
				head.userInfo = userInfo;
				head.updateInfo(userInfo);
			}
		}
		return super.isSuccess(object);
	}
}
