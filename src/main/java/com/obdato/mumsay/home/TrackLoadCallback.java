package com.obdato.mumsay.home;

import com.ximalaya.ting.android.opensdk.api.aa;
import com.ximalaya.ting.android.opensdk.api.z;
import com.ximalaya.ting.android.opensdk.model.track.f;

final class TrackLoadCallback implements z {
	final FragmentPageHome home;
	
	TrackLoadCallback(FragmentPageHome home) {
		this.home = home;
	}
	
	/**
	 * Errors are ignored, so home.tracks keeps its previous value.
	 */
	@Override
	public void a(int code, String message) {
	}

	@Override
	public void a(aa response) {
		f result = (f) response;
		// 获取音频列表
		home.tracks = result.a();
		
	}

}
