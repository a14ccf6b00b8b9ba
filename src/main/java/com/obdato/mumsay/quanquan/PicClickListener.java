/*
 * Opens the picture viewer dialog on the large-picture list at the index of the clicked grid cell,
 * as set up in BlogListAdapter.bindPictures.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;

import java.util.List;

final class PicClickListener implements View.OnClickListener {
    final BlogListAdapter adapter;
    final List pics;
    final int index;

     PicClickListener(BlogListAdapter adapter, List pics, int index) {
        this.adapter = adapter;
        this.pics = pics;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        new UIDialogUtil().show(this.adapter.activity, this.pics, this.index);
    }
}
