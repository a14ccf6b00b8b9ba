/*
 * Starts a fresh load of the blog collection on pull-down; resetPage runs first so loadData works
 * from the reset paging.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.view.PullToRefreshView;

final class BlogCollectionRefreshListener implements
		PullToRefreshView.OnHeaderRefreshListener {

	final FragmentBlogCollection collection;

	BlogCollectionRefreshListener(FragmentBlogCollection collection) {
		this.collection = collection;
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		collection.resetPage(collection);
		collection.loadData();
	}

}
