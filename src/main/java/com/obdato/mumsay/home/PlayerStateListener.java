/*
 * Keeps the home screen's player controls in step with the audio player's status callbacks: start,
 * pause, stop and completion swap the play button's image, and a track switch updates the shared
 * position and the two text views. The position saved in body.extraCounter is what the play toggle
 * and the audio-list click read later, so it must follow every switch. Callbacks not needed here
 * are left empty.
 */
package com.obdato.mumsay.home;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;

final class PlayerStateListener implements IXmPlayerStatusListener {

	final ImageView playButton;
	final ArrayList tracks;
	final TextView titleView;
	final TextView subtitleView;
	final FragmentHomeBody body;

	PlayerStateListener(FragmentHomeBody body, ImageView playButton, ArrayList tracks, TextView titleView, TextView subtitleView) {
		this.body = body;
		this.playButton = playButton;
		this.tracks = tracks;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}

	/**
	 * onPlayStart() shows the pause image, and onPlayPause(), onPlayStop() and onSoundPlayComplete() show
	 * the play image.
	 */
	@Override
	public final void onPlayStart() {
		playButton.setBackgroundResource(R.drawable.btn_pause_selector);
	}

	@Override
	public final void onPlayPause() {
		playButton.setBackgroundResource(R.drawable.btn_play_selector);
	}

	@Override
	public final void onPlayStop() {
		playButton.setBackgroundResource(R.drawable.btn_play_selector);
	}

	@Override
	public final void onSoundPlayComplete() {
		playButton.setBackgroundResource(R.drawable.btn_play_selector);
	}

	@Override
	public final void onSoundPrepared() {

	}

	@Override
	public final void onPlayProgress(int what, int extra) {

	}

	@Override
	public final void onBufferProgress(int percent) {

	}

	@Override
	public final boolean onError(XmPlayerException error) {
		return false;
	}

	@Override
	public final void onBufferingStart() {

	}

	@Override
	public final void onBufferingStop() {

	}

	/**
	 * The player's current index is both saved as the position and used to index this listener's
	 * tracks list, so that list must hold the player's tracks in the same order; an index past its
	 * end makes get() throw.
	 */
	@Override
	public final void onSoundSwitch(PlayableModel model, PlayableModel model2) {
		body.extraCounter = body.audioPlayer.getCurrentIndex();
		Track track = (Track) tracks.get(body.audioPlayer.getCurrentIndex());
		// A null or empty announcer nickname or track title leaves the view's previous text in
		// place instead of blanking it.
		if (!TextUtils.isEmpty(track.getAnnouncer().getNickname())) {
			titleView.setText(track.getAnnouncer().getNickname());
		}
		if (!TextUtils.isEmpty(track.getTrackTitle())) {
			subtitleView.setText(track.getTrackTitle());
		}
	}

}
