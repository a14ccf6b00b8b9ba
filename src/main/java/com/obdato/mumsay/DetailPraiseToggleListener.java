/*
 * Flips like or collect state locally after a successful request, without reading the body. Mode 1
 * toggles liked, moves praiseCount by one, and refreshes thumbsText and thumbsButton. Any other
 * mode toggles collected and collectButton only.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 点赞成功后监听器。
 * 
 */
final class DetailPraiseToggleListener extends ApiResponseListener {
    final WebPageDetailActivity activity;
    final int mode;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     * @param mode 模式。1为点赞按钮，其他为喜欢按钮。
     */
    DetailPraiseToggleListener(WebPageDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            if (mode == 1) {
                // The new state is the opposite of the local flag, so the flag must match the
                // server for the display to stay correct.
                activity.liked = activity.liked ? false : true;
                if (activity.liked) {
                    // Example: praiseCount 7 with liked false becomes liked true, count 8 and text
                    // "8"; the next success returns it to 7.
                    activity.praiseCount++;
                    activity.thumbsText.setText(activity.praiseCount + "");
                    activity.thumbsButton.setBackgroundResource(R.drawable.btn_thumbs_pressed);
                } else {
                    activity.praiseCount--;
                    activity.thumbsText.setText(activity.praiseCount + "");
                    activity.thumbsButton.setBackgroundResource(R.drawable.btn_thumbs_normal);
                }
            } else {
                // Collecting has no counter; only the button background changes.
                activity.collected = activity.collected ? false : true;
                if (activity.collected) {
                    activity.collectButton.setBackgroundResource(R.drawable.btn_like_pressed);
                } else {
                    activity.collectButton.setBackgroundResource(R.drawable.btn_like_normal);
                }
            }
        }
        return super.isSuccess(response);
    }

}
