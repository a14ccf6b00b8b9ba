package com.obdato.mumsay.home;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;

import java.util.ArrayList;

final class PlayToggleClickListener implements View.OnClickListener {

	final ArrayList list;
	final FragmentHomeBody body;

	PlayToggleClickListener(FragmentHomeBody body, ArrayList list) {
		this.body = body;
		this.list = list;
	}

	@Override
	public final void onClick(View v) {
		AnalyticsTracker.onEvent(body.getActivity(), "jrtj_syyp_button");
		// When isPlaying() is false, the list is passed with the remembered extraCounter. Otherwise pause() is
		// called.
		if (!body.audioPlayer.isPlaying()) {
			body.audioPlayer.playList(list, body.extraCounter);
		} else {
			body.audioPlayer.pause();
		}
	}

}
