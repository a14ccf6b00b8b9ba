/*
 * Toggles one album image's path in the activity's shared selectedPaths list and enforces
 * MultipleChoiceAlbumActivity.maxSelectCount. In multi-select mode it then updates the count text
 * and the check icon; in single-select mode it finishes the activity.
 */
package com.obdato.mumsay;

import android.view.View;
import android.widget.ImageView;

import com.obdato.mumsay.ui.ToastHelper;

final class PhotoCheckClickListener implements View.OnClickListener
{
    final AlbumPictureAdapter adapter;
    final AlbumImage photo;

    PhotoCheckClickListener(AlbumPictureAdapter paramAlbumPictureAdapter, AlbumImage paramAlbumImage)
    {
        adapter = paramAlbumPictureAdapter;
        photo = paramAlbumImage;
    }

    public final void onClick(View paramView)
    {
        // Only adding can go over the limit. With maxSelectCount 9 and 9 paths selected, tapping
        // an unselected image gives 1 + 9 > 9, so it shows a toast and returns. Tapping an already
        // selected image falls through and removes it.
        if ((!adapter.activity.selectedPaths.contains(photo.path)) && (1 + adapter.activity.selectedPaths.size() > MultipleChoiceAlbumActivity.maxSelectCount))
        {
            ToastHelper.showToast(adapter.activity, "最多选择" + MultipleChoiceAlbumActivity.maxSelectCount + "张");
            return;
        }
        if (adapter.activity.selectedPaths.contains(photo.path))
            adapter.activity.selectedPaths.remove(photo.path);
        else
            adapter.activity.selectedPaths.add(photo.path);
        if (MultipleChoiceAlbumActivity.maxSelectCount != 1){
            ImageView localImageView = (ImageView)paramView.findViewById(R.id.check);
            adapter.activity.selectCountText.setText("" + adapter.activity.selectedPaths.size());
            if (adapter.activity.selectedPaths.contains(photo.path))
                localImageView.setBackgroundResource(R.drawable.check_checked);
            else
                localImageView.setBackgroundResource(R.drawable.check_selector);
        }
        else{
            adapter.activity.finish(paramView);
        }
        // Runs in both branches, including right after finish in single-select mode.
        adapter.activity.updateButtonsState();
    }
}
