/*
 * Click handler that acts only while the activity is in edit mode: it ends the selected fragment's
 * edit mode, hides the delete bar, restores the 编辑 button and clears the flag.
 */
package com.obdato.mumsay.mine;

import android.view.View;

final class CollectionEditClickListener implements View.OnClickListener {

	final MyCollectionActivity activity;

	CollectionEditClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.editMode) {
			activity.selectedFragment.exitEditMode();
			activity.deleteContainer.setVisibility(View.GONE);
			activity.initActionBar("我的收藏", "编辑", null, activity.editListener);
			activity.setEditMode(false);
		}
	}

}
