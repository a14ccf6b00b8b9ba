/*
 * Flips the activity's isLiked flag after a successful request and swaps thumbsButton between its
 * pressed and normal drawables. The response body is never read, so the new state depends only on
 * the old one.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 点赞成功后监听器。
 * 
 */
final class ArticleLikeToggleListener extends ApiResponseListener {
    final WebPageArticleDetailActivity activity;
    final int mode;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    ArticleLikeToggleListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
        // With mode fixed at 2, the mode != 1 branch runs on every success.
        this.mode = 2;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            if (mode != 1) {
                // Example: isLiked false before a successful response becomes true and shows
                // btn_like_pressed; the next success flips it back.
                activity.isLiked = activity.isLiked ? false : true;
                if (activity.isLiked) {
                    activity.thumbsButton.setBackgroundResource(R.drawable.btn_like_pressed);
                } else {
                    activity.thumbsButton.setBackgroundResource(R.drawable.btn_like_normal);
                }
            }
        }
        return super.isSuccess(response);
    }

}
