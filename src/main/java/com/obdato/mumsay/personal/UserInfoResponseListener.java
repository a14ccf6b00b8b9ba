/*
 * Fills the profile header once the user info request answers. On a success verdict, it stores the
 * returned UserVO in activity.user. It then sets the title, follow button, avatar, status line and
 * the three counts, and attaches the click handlers that need the loaded profile.
 */
package com.obdato.mumsay.personal;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.volley.ApiResponseListener;
import com.obdato.mumsay.volley.RequestManager;

final class UserInfoResponseListener extends ApiResponseListener {

	final PersonalActivity activity;

	@Override
	public final boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			ResultVO rs = ((OutputVO<?>) response).getBody();
			// Stored before any handler is attached, since LoginClickListener, showActionSheet and
			// defriendUser all read activity.user.
			activity.user = (UserVO) rs.getResult();
			if (!TextUtils.isEmpty(activity.user.getMmUserName())) {
				activity.titleView.setVisibility(View.VISIBLE);
				activity.titleView.setText(activity.user.getMmUserName());
			}
			// Only the followed state is applied here; otherwise the button keeps what the layout
			// gives it.
			if (activity.user.getHasFoucs() == 1) {
				activity.focusButton.setText("已关注");
				activity.focusButton.setSelected(true);
			}
			// Attached only now, so taps on the follow button before a successful load run no
			// handler from this code.
			activity.focusButton.setOnClickListener(new LoginClickListener(
					activity));
			// The avatar loads only for a non-empty URL, with the same default icon passed for
			// both image slots.
			if (!TextUtils.isEmpty(activity.user.getMmUserSmallpic()))
				RequestManager.loadImage(activity.user.getMmUserSmallpic(), activity.userIcon,
						R.drawable.default_icon_user,
						R.drawable.default_icon_user);
			if (!TextUtils.isEmpty(activity.user.getMmUserTypeDetail())) {
				activity.stateView.setText(activity.user.getMmUserTypeDetail());
			}
			activity.focusView.setText(activity.user.getFocusNum() + "");
			activity.fansView.setText(activity.user.getFansNum() + "");
			activity.zanView.setText(activity.user.getZanNum() + "");
			// A zero count leaves the row without a listener. For example, with 0 fans, tapping
			// the fans row opens nothing.
			if (activity.user.getFocusNum() > 0)
				((LinearLayout) activity.focusView.getParent())
						.setOnClickListener(new FocusListClickListener(activity));
			if (activity.user.getFansNum() > 0)
				((LinearLayout) activity.fansView.getParent())
						.setOnClickListener(new FansListClickListener(activity));
		}
		return super.isSuccess(response);
	}

	/**
	 * Holds the activity whose fields it fills; it is built in onCreate, before the request is
	 * queued.
	 */
	UserInfoResponseListener(PersonalActivity activity) {
		super();
		this.activity = activity;
	}
}
