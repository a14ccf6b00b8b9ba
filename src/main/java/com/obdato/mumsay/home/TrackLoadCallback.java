/*
 * Receives the audio-track list and stores it on the home page for later day loads.
 */
package com.obdato.mumsay.home;

import com.ximalaya.ting.android.opensdk.api.ApiBase;
import com.ximalaya.ting.android.opensdk.api.ResultCallback;
import com.ximalaya.ting.android.opensdk.model.track.ResultList;

final class TrackLoadCallback implements ResultCallback {
	final FragmentPageHome home;
	
	TrackLoadCallback(FragmentPageHome home) {
		this.home = home;
	}
	
	/**
	 * An error leaves the page's existing track list unchanged.
	 */
	@Override
	public void onError(int code, String message) {
	}

	@Override
	public void onSuccess(ApiBase response) {
		// The cast requires the response to be a ResultList. The page's list is replaced outright,
		// not appended to.
		ResultList result = (ResultList) response;
		// 获取音频列表
		home.tracks = result.getTracks();
		
	}

}
