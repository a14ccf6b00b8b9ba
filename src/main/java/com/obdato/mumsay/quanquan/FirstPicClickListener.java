/*
 * Opens the picture viewer dialog on the given picture list, starting at the first picture;
 * BlogListAdapter.bindPictures uses it for a single picture.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;

import java.util.List;

 final class FirstPicClickListener implements View.OnClickListener {
    final BlogListAdapter adapter;
    final List pics;

     FirstPicClickListener(BlogListAdapter adapter, List pics) {
        this.adapter = adapter;
        this.pics = pics;
    }

    @Override
    public final void onClick(View view) {
        new UIDialogUtil().show(this.adapter.activity, this.pics, 0);
    }
}
