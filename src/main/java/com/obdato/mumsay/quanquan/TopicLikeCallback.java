/*
 * Reads whether the user already follows this topic. On success, the body's result string decides
 * the state; a failed request changes nothing.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * Sets the collect button and the collected flag from the server's answer.
 */
final class TopicLikeCallback extends ApiResponseListener {
    private final TopicDetailActivity activity;

    TopicLikeCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            String str = ((OutputVO<String>) response).getBody().getResult();
            // Only the exact string "1" counts as collected. Any other value, including null, sets
            // the normal button image and clears the flag.
            if ("1".equals(str)) {

                activity.collectBtn.setBackgroundResource(R.drawable.btn_like_pressed2);
                activity.collected = true;
            } else {
                activity.collectBtn.setBackgroundResource(R.drawable.btn_like_normal2);
                activity.collected = false;

            }
        }
        return super.isSuccess(response);
    }
}
