/*
 * Handles taps on the launch screen's photo grid: the add tile opens the album, a photo opens a
 * viewer at its index, and delete removes that photo and refreshes the count badge, hint text and
 * right-button state.
 */
package com.obdato.mumsay.quanquan;

import android.graphics.Bitmap;
import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;
import com.obdato.mumsay.view.PhotosView;

final class BlogLaunchPhotoListener implements PhotosView.OnPhotoClickedListener {
    final BlogLaunchActivity activity;

    BlogLaunchPhotoListener(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddIconClick(View view) {
        BlogLaunchActivity.openAlbum(activity);
    }

    @Override
    public final void onPhtotClick(View view, int index) {
        new UIDialogUtil().show(activity, activity.selectedPhotos, index);
    }

    /**
     * bitmaps and selectedPhotos are index-aligned, so both lose the entry at the same index; the
     * bitmap is recycled before it is dropped.
     */
    @Override
    public final void onPhtotDelete(View view, int index) {
        ((Bitmap) activity.bitmaps.get(index)).recycle();
        activity.bitmaps.remove(index);
        System.gc();

        activity.selectedPhotos.remove(index);

        // With no photos left the count badge is hidden instead of showing 0.
        if (activity.selectedPhotos.size() > 0) {
            activity.photoCountText.setText("" + activity.selectedPhotos.size());
            activity.photoCountText.setVisibility(View.VISIBLE);
        } else {
            activity.photoCountText.setVisibility(View.GONE);
        }

        if (activity.selectedPhotos.size() > 0) {
            // Example: with 4 photos left the hint reads 4 selected and 6 - 4 = 2 more allowed.
            activity.photoHintText.setText("已选" + activity.selectedPhotos.size() + "张，还可选" + (6 - activity.selectedPhotos.size()) + "张图片");
        } else {
            activity.photoHintText.setText("可添加最多6张图片");
        }

        activity.refreshRightViewEnable();
    }
}
