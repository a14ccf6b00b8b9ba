/*
 * Loads a selected day's page once the user's state is known. It moves the header selection, fills
 * the body with that day's data and the next audio item, and records the new current page.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.UserInfoCallback;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.PrefsHelper;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.Calendar;

final class UserStateCallback implements UserInfoCallback {
	/**
	 * index is the pager position of the selected day; calendar is the date its data loads for.
	 */
	final int index;
	final Calendar calendar;
	final FragmentPageHome.MyOnPageChangeListener outerListener;
	
	UserStateCallback(FragmentPageHome.MyOnPageChangeListener outerListener, int index, Calendar calendar) {
		this.outerListener = outerListener;
		this.index = index;
		this.calendar = calendar;
	}
	
	@Override
	public void onUserInfo(UserInfoVO userInfoVO) {
		// currentPage still holds the old page here, so selectDay receives the move from old to
		// new.
		outerListener.pageHome.headFragment.selectDay(outerListener.pageHome.currentPage, index, false);
		// Null user info skips the data load and shows an error toast instead.
		if (userInfoVO != null) {
			outerListener.pageHome.headFragment.updateHeader(userInfoVO);
			
			((FragmentHomeBody) outerListener.pageHome.bodyFragments.get(index)).loadDayData(calendar, userInfoVO);
			// Skipped until the track list has loaded and holds at least one track.
			if (outerListener.pageHome.tracks != null && outerListener.pageHome.tracks.size() > 0) {
				// Each day load takes the stored index and advances it by one, wrapping round the
				// tracks; the body gets its own copy of the tracks.
				int andioIndex = PrefsHelper.getIntPref(outerListener.pageHome.getActivity(), "andioIndex");
				((FragmentHomeBody) outerListener.pageHome.bodyFragments.get(index)).addAudioItem(new ArrayList<Track>(outerListener.pageHome.tracks), andioIndex % outerListener.pageHome.tracks.size());
				// For example, with a stored value of 7 and 3 tracks, the item at index 1 is shown
				// and 8 is saved.
				PrefsHelper.putIntPref(outerListener.pageHome.getActivity(), "andioIndex", andioIndex+1);
				
			}
		} else {
			ToastHelper.showToast(outerListener.pageHome.getActivity(), "获取用户状态失败");
		}
		// Updated last, so the old page stays available to every call above.
		outerListener.pageHome.currentPage = index;
	}

}
