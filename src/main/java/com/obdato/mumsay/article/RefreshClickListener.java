/*
 * Retry-button handler that puts the author screen's pull-to-refresh view into its
 * header-refreshing state.
 */
package com.obdato.mumsay.article;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final AuthorHomeActivity activity;

    RefreshClickListener(AuthorHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.refreshView.headerRefreshing();
    }
}
