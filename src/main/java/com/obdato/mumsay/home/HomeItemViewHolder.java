/*
 * Caches an audio-list row's avatar, title and image views, and keeps a reference to its owning
 * adapter.
 */
package com.obdato.mumsay.home;

import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.view.CircularImage;

final class HomeItemViewHolder {
	CircularImage avatar;
	TextView title;
	ImageView icon;
	ImageView image;
	final AudioListAdapter outer;
	
	HomeItemViewHolder(AudioListAdapter outer) {
		this.outer = outer;
	}

}
