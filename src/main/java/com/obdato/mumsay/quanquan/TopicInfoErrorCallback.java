package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * Error handler for the topic detail request; it only defers to the base handler.
 */
final class TopicInfoErrorCallback extends ApiErrorListener{
    private final TopicDetailActivity activity;

    TopicInfoErrorCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
