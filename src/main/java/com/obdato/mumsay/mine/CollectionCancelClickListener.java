/*
 * Right title-button handler: when the collection activity has a selected fragment, it leaves edit
 * mode and clears the activity's edit flag. With no fragment selected, a click does nothing.
 */
package com.obdato.mumsay.mine;

import android.view.View;

import com.obdato.mumsay.RightViewClickListener;

final class CollectionCancelClickListener implements RightViewClickListener {

	final MyCollectionActivity activity;

	CollectionCancelClickListener(MyCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRightViewClickListener(View v) {
		if (activity.selectedFragment != null) {
			activity.exitEditMode();
			activity.setEditMode(false);
		}
	}

}
