/*
 * Click handler on the vote detail screen; each click opens a dialog through a new UIDialogUtil,
 * passing it the stored option list and the index.
 */
package com.obdato.mumsay.discover;

import android.view.View;

import com.obdato.mumsay.util.UIDialogUtil;

import java.util.List;

final class ShowOptionsClickListener implements View.OnClickListener {
    final VoteDetailActivity activity;
    final List options;
    final int index;

    ShowOptionsClickListener(VoteDetailActivity activity, List options, int index) {
        this.activity = activity;
        this.options = options;
        this.index = index;
    }

    @Override
    public final void onClick(View v){
        new UIDialogUtil().show(activity, options, index);
    }
}
