/*
 * Error listener for the topic follow request. It passes the Volley error to ApiErrorListener and
 * leaves the collected flag untouched.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.volley.ApiErrorListener;

final class TopicFollowErrorCallback extends ApiErrorListener {
    private final TopicDetailActivity activity;

    TopicFollowErrorCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
