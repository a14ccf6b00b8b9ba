/*
 * Error listener for the follow-state request. It only passes the Volley error on to the base
 * ApiErrorListener.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.volley.ApiErrorListener;

final class TopicLikeErrorCallback extends ApiErrorListener {
    private final TopicDetailActivity activity;

    TopicLikeErrorCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
