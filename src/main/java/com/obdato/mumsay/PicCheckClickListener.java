/*
 * Toggles whether the picture behind one preview ImageView is in the preview activity's selection,
 * with the selection capped at MultipleChoiceAlbumActivity.maxSelectCount. After each change it
 * refreshes the selected-count text and the finish button, all through state held on the adapter's
 * activity.
 */
package com.obdato.mumsay;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.obdato.mumsay.ui.ToastHelper;

final class PicCheckClickListener implements View.OnClickListener {
    final BigPicPreviewActivity.ViewPagerAdapter adapter;
    final ImageView imageView;

    PicCheckClickListener(BigPicPreviewActivity.ViewPagerAdapter adapter, ImageView imageView)
    {
        this.adapter = adapter;
        this.imageView = imageView;
    }

    @Override
    public final void onClick(View view)
    {
        // The ImageView's tag holds the picture's index into allList; membership is tested on that
        // allList entry, not on the index.
        if (this.adapter.activity.selectedList.contains(this.adapter.activity.allList.get((Integer)this.imageView.getTag())))
        {
            this.imageView.setBackgroundResource(R.drawable.check_normal);
            this.adapter.activity.selectedList.remove(this.adapter.activity.allList.get(((Integer)this.imageView.getTag()).intValue()));
        }
        else
        {
            // At the cap the click only shows a toast and returns before the counter and button
            // refresh, so nothing changes; e.g. with a cap of 9 and 9 already selected, a tenth
            // pick is refused.
            if (this.adapter.activity.selectedList.size() >= MultipleChoiceAlbumActivity.maxSelectCount)
            {
                ToastHelper.showToast(this.adapter.activity, "最多选择" + MultipleChoiceAlbumActivity.maxSelectCount + "张");
                return;
            }
            this.imageView.setBackgroundResource(R.drawable.check_checked);
            this.adapter.activity.selectedList.add(this.adapter.activity.allList.get(((Integer)this.imageView.getTag()).intValue()));
        }
        this.adapter.activity.selectText.setText("" + this.adapter.activity.selectedList.size());
        // The finish button is enabled only while at least one picture is selected.
        this.adapter.activity.finishButton.setEnabled(this.adapter.activity.selectedList.size() != 0);
        Log.i("Debug", "" + this.adapter.activity.selectedList.size());
    }
}
