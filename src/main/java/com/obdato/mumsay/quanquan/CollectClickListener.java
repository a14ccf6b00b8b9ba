/*
 * Toggles one blog's selection in the collection list. Each click flips the row's check image and
 * adds or removes the blog in the adapter's selectedMap under its row position. It then tells the
 * current MyCollectionActivity whether any selection remains. Each row has its own listener, so
 * selected tracks only that row and starts false.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.mine.MyCollectionActivity;

final class CollectClickListener implements View.OnClickListener {
	private boolean selected;
	final int position;
	
	final BlogListAdapter host;
	final BlogVO blog;
	final BlogViewHolder holder;
	
	CollectClickListener(BlogListAdapter host, BlogViewHolder holder, int position, BlogVO blog) {
		this.host = host;
		this.holder = holder;
		this.position = position;
		this.blog = blog;
		this.selected = false;
	}

	@Override
	public final void onClick(View view) {
		if (selected) {
			holder.checkImage.setBackgroundResource(R.drawable.check_collection_normal);
			// The map is keyed by position, so this drops only this row's entry and leaves other
			// rows' selections in place.
			host.selectedMap.remove(position);
			selected = false;
		} else {
			holder.checkImage.setBackgroundResource(R.drawable.check_collection_pressed);
			host.selectedMap.put(position, blog);
			selected = true;
		}
		// The cast needs the session's current activity to be a MyCollectionActivity, or it throws
		// ClassCastException. Edit mode stays on while at least one row is selected: select one
		// row and then deselect it, and the size falls to 0, which turns edit mode off.
		MyCollectionActivity activity = (MyCollectionActivity)UserSession.getInstance().currentActivity;
		activity.setEditMode(host.selectedMap.size() == 0 ? false : true);
	}

}
