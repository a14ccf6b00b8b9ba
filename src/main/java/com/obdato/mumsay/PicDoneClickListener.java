/*
 * Returns the preview activity's selected picture list to its caller under the extra key
 * "selectPic" with result code 3, then closes the activity.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

final class PicDoneClickListener implements View.OnClickListener {
    final BigPicPreviewActivity.ViewPagerAdapter adapter;

    PicDoneClickListener(BigPicPreviewActivity.ViewPagerAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v)
    {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("selectPic", (ArrayList)this.adapter.activity.selectedList);
        this.adapter.activity.setResult(3, intent);
        this.adapter.activity.finish();
    }
}
