/*
 * Right title-button handler that shows the delete bar and rebinds the right button, titled 完成, to
 * selectListener. It acts only when a fragment is selected and that fragment reports items, so an
 * empty page stays unchanged.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.RightViewClickListener;

final class CollectionDoneClickListener implements RightViewClickListener {

	final MyCollectionActivity activity;

	CollectionDoneClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightViewClickListener(View v) {
		if (activity.selectedFragment != null && activity.selectedFragment.hasItems()) {
			activity.deleteContainer.setVisibility(View.VISIBLE);
			activity.initActionBar("我的收藏", "完成", null, activity.selectListener);
		}
	}

}
