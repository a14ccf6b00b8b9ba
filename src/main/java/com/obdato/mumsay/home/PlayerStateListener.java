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
	 * a() shows the pause image, and b(), c() and d() show the play image.
	 */
	@Override
	public final void a() {
		playButton.setBackgroundResource(R.drawable.btn_pause_selector);
	}

	@Override
	public final void b() {
		playButton.setBackgroundResource(R.drawable.btn_play_selector);
	}

	@Override
	public final void c() {
		playButton.setBackgroundResource(R.drawable.btn_play_selector);
	}

	@Override
	public final void d() {
		playButton.setBackgroundResource(R.drawable.btn_play_selector);
	}

	@Override
	public final void e() {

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
	public final void f() {

	}

	@Override
	public final void g() {

	}

	@Override
	public final void onSoundSwitch(PlayableModel model, PlayableModel model2) {
		// Stores the player's index so the toggle and the audio list screen reuse it. The same
		// index selects from tracks, so the two lists must match.
		body.extraCounter = body.audioPlayer.c();
		Track track = (Track) tracks.get(body.audioPlayer.c());
		// Blank values keep the previous title or subtitle.
		if (!TextUtils.isEmpty(track.l().a())) {
			titleView.setText(track.l().a());
		}
		if (!TextUtils.isEmpty(track.d())) {
			subtitleView.setText(track.d());
		}
	}

}
