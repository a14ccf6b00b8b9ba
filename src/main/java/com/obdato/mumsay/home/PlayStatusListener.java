package com.obdato.mumsay.home;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

/**
 * Keeps the episode list's selected row on the track that plays: a switch or start selects the
 * player's current index, a pause, stop or end clears the selection to -1, as togglePlay does.
 */
final class PlayStatusListener implements IXmPlayerStatusListener {
	final AudioListAdapter adapter;

	PlayStatusListener(AudioListAdapter adapter) {
		this.adapter = adapter;
	}

	private void select(int index) {
		adapter.activity.selectedIndex = index;
		adapter.notifyDataSetChanged();
	}

	@Override
	public final void onPlayStart() {
		select(XmPlayerManager.getInstance(adapter.activity).getCurrentIndex());
	}

	@Override
	public final void onPlayPause() {
		select(-1);
	}

	@Override
	public final void onPlayStop() {
		select(-1);
	}

	@Override
	public final void onSoundPlayComplete() {
		select(-1);
	}

	@Override
	public final void onSoundPrepared() {
	}

	@Override
	public final void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {
		select(XmPlayerManager.getInstance(adapter.activity).getCurrentIndex());
	}

	@Override
	public final void onBufferingStart() {
	}

	@Override
	public final void onBufferingStop() {
	}

	@Override
	public final void onBufferProgress(int percent) {
	}

	@Override
	public final void onPlayProgress(int currPos, int duration) {
	}

	@Override
	public final boolean onError(XmPlayerException exception) {
		return false;
	}
}
