package com.obdato.mumsay.home;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.util.ArrayList;

final class AudioListClickListener implements View.OnClickListener {

	final ArrayList tracks;
	final FragmentHomeBody body;

	AudioListClickListener(FragmentHomeBody body, ArrayList tracks) {
		this.body = body;
		this.tracks = tracks;
	}

	@Override
	public final void onClick(View v) {
		AnalyticsTracker.onEvent(body.getActivity(), "jrtj_syyp");
		Intent intent = new Intent(body.getActivity(), AudioListActivity.class);
		intent.putExtra("tracks", tracks);
		// The index extra is sent only when the manager's isPlaying() is true. Otherwise the list screen
		// gets only the tracks.
		if (XmPlayerManager.getInstance(body.getActivity()).isPlaying()) {
			intent.putExtra("index", body.extraCounter);
		}
		body.startActivity(intent);
	}

}
