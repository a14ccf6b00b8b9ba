/*
 * Once the animation it is attached to ends, hides the folder list and puts the down arrow back as
 * the title's right-hand drawable, so the list stays visible while the animation runs; start and
 * repeat need no action.
 */
package com.obdato.mumsay;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

final class FolderPopupAnimationListener implements
		AnimationListener {
	final MultipleChoiceAlbumActivity activity;

	FolderPopupAnimationListener(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity) {
		activity = multipleChoiceAlbumActivity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.folderListView.setVisibility(View.GONE);
		activity.titleView.setCompoundDrawablesWithIntrinsicBounds(
				null, null, activity.getResources().getDrawable(
						R.drawable.icon_arrow_down), null);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
