/*
 * Passes a click on another view of the row to the row's check image, which runs whatever click
 * listener that image has, as if the image itself had been tapped.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {
	
	final BlogListAdapter host;
	final BlogViewHolder holder;
	
	ForwardClickListener(BlogListAdapter host, BlogViewHolder holder) {
		this.host = host;
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View view) {
		holder.checkImage.performClick();
	}

}
