/*
 * Volley error handler for BlogTopicListActivity: after the base error handling it resets loading
 * and shows the error variant of the empty state.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BlogTopicListErrorListener extends ApiErrorListener {
    final BlogTopicListActivity activity;

    BlogTopicListErrorListener(BlogTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // Errors pass true to showEmptyState, unlike the empty-result path, which passes false.
        BlogTopicListActivity.resetLoading(activity);
        BlogTopicListActivity.showEmptyState(activity, true);
    }
}
