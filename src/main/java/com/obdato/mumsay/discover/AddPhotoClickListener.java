/*
 * Photo strip handler for VoteLaunchActivity. The add icon opens the album picker, capped at 4,
 * with the current selection. Tapping a photo shows the selection in a dialog at that index.
 * Deleting a photo drops that index from both bitmaps and selectedPhotoPaths and updates the count
 * text.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.obdato.mumsay.MultipleChoiceAlbumActivity;
import com.obdato.mumsay.util.UIDialogUtil;
import com.obdato.mumsay.view.PhotosView;

final class AddPhotoClickListener implements PhotosView.OnPhotoClickedListener {
    final VoteLaunchActivity activity;

    AddPhotoClickListener(VoteLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAddIconClick(View paramView) {
        Intent localIntent = new Intent(activity, MultipleChoiceAlbumActivity.class);
        localIntent.putExtra("intent_max_num", 4);
        localIntent.putExtra("intent_selected_picture",
                activity.selectedPhotoPaths);
        activity.startActivityForResult(localIntent, 0);
    }

    @Override
    public final void onPhtotClick(View paramView, int paramInt) {
        new UIDialogUtil().show(activity, activity.selectedPhotoPaths, paramInt);
    }


    @Override
    public final void onPhtotDelete(View paramView, int paramInt) {
        ((Bitmap) activity.bitmaps.get(paramInt)).recycle();
        // bitmaps and selectedPhotoPaths are parallel lists. The bitmap is recycled while it is
        // still reachable, and both lists lose the same index so that they stay aligned.
        activity.bitmaps.remove(paramInt);
        System.gc();
        activity.selectedPhotoPaths.remove(paramInt);

        if (activity.selectedPhotoPaths.size() > 0) {
            // Example: deleting one of 3 leaves a size of 2, which gives "已选2张，还可选2张图片"; deleting
            // the last photo restores the "可添加最多4张图片" hint.
            activity.photoCountText.setText("已选" + activity.selectedPhotoPaths.size()
                    + "张，还可选" + (4 - activity.selectedPhotoPaths.size()) + "张图片");
        } else {
            activity.photoCountText.setText("可添加最多4张图片");
        }
    }
}
