/*
 * Caches the child views of one collection row, so getView can rebind a recycled row without
 * repeated findViewById calls. One instance is stored as each inflated row's tag.
 */
package com.obdato.mumsay.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CollectionViewHolder {
	
	final CollectionAdapter adapter;
	
	CollectionViewHolder(CollectionAdapter adapter) {
		this.adapter = adapter;
	}
	
	View bottomView;
	
	View topView;

	ImageView picView;

	TextView contentView;

	ImageView praiseIcon;

	TextView praiseView;

	TextView favoriteView;
	
	TextView dateView;
	
	ImageView checkBox;
	
	public LinearLayout checkWrapper;
	
}
