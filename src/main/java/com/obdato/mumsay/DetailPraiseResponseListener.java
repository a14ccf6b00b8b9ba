/*
 * Sets WebPageDetailActivity's like or collect state from the server's answer after a successful
 * request. A body result of "1" means set; anything else, including null, means cleared. The
 * matching button gets its pressed or normal background, and praiseCount is never changed here.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 点赞成功后监听器。
 * 
 */
final class DetailPraiseResponseListener extends ApiResponseListener {
    final WebPageDetailActivity activity;
    final int mode;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     * @param mode 模式。1为点赞按钮，其他为喜欢按钮。
     */
    DetailPraiseResponseListener(WebPageDetailActivity activity, int mode) {
        this.activity = activity;
        // mode 1 drives liked and the thumbs button. Any other value drives collected and the
        // collect button.
        this.mode = mode;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            @SuppressWarnings("unchecked")
            OutputVO<String> result = (OutputVO<String>) response;
            String strRet = result.getBody().getResult();
            // Example: result "1" with mode 1 sets liked true and shows btn_thumbs_pressed. Result
            // "0" with mode 3 sets collected false and shows btn_like_normal.
            if ("1".equals(strRet)) {
                if (mode == 1) {
                    activity.liked = true;
                    activity.thumbsButton.setBackgroundResource(R.drawable.btn_thumbs_pressed);
                } else {
                    activity.collected = true;
                    // The collect button uses the btn_like drawables, while the thumbs button uses
                    // the btn_thumbs ones.
                    activity.collectButton.setBackgroundResource(R.drawable.btn_like_pressed);
                }
            } else {
                if (mode == 1) {
                    activity.liked = false;
                    activity.thumbsButton.setBackgroundResource(R.drawable.btn_thumbs_normal);
                } else {
                    activity.collected = false;
                    activity.collectButton.setBackgroundResource(R.drawable.btn_like_normal);
                }
            }
        }
        return super.isSuccess(response);
    }

}
