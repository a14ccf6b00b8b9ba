/*
 * Click listener held by the blog collection fragment. Its onClick is empty, so clicks routed to
 * it have no effect.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class BlogBrowseClickListener implements View.OnClickListener {

	final FragmentBlogCollection collection;

	BlogBrowseClickListener(FragmentBlogCollection collection) {
		this.collection = collection;
	}

	@Override
	public void onClick(View arg0) {
	}

}
