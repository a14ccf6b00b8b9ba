/*
 * Applies the server's like state to WebPageArticleDetailActivity after a successful request. The
 * body's result string decides the state: "1" marks it liked with the pressed drawable, and any
 * other value marks it not liked with the normal one. Nothing changes when the parent's success
 * check fails.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 点赞成功后监听器。
 * 
 */
final class ArticleLikeResponseListener extends ApiResponseListener {
    final WebPageArticleDetailActivity activity;
    final int mode;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    ArticleLikeResponseListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
        // mode is fixed at 2 here, so responses drive isLiked and thumbsButton rather than
        // isPraised.
        this.mode = 2;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            @SuppressWarnings("unchecked")
            OutputVO<String> result = (OutputVO<String>) response;
            String strRet = result.getBody().getResult();
            // Writing "1".equals(strRet) treats a null result like any non-"1" value, which means
            // not liked.
            if ("1".equals(strRet)) {
                if (mode == 1) {
                    activity.isPraised = true;
                } else {
                    activity.isLiked = true;
                    activity.thumbsButton.setBackgroundResource(R.drawable.btn_like_pressed);
                }
            } else {
                if (mode == 1) {
                    activity.isPraised = false;
                } else {
                    activity.isLiked = false;
                    activity.thumbsButton.setBackgroundResource(R.drawable.btn_like_normal);
                }
            }
        }
        return super.isSuccess(response);
    }

}
