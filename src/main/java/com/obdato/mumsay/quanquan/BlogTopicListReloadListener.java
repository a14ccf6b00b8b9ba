/*
 * Click handler for the reload view of BlogTopicListActivity; it calls loadTopics again without
 * changing pageNo, so the retry uses whatever page number is current.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;

import com.obdato.mumsay.ui.LoadingDialogHelper;

final class BlogTopicListReloadListener implements View.OnClickListener {
    final BlogTopicListActivity activity;

    BlogTopicListReloadListener(BlogTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Shows the loading dialog first, then requests the topics again.
        LoadingDialogHelper.showLoading(activity);
        activity.loadTopics();
    }
}
