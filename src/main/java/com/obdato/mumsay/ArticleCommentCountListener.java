/*
 * Handles a successful detail response for WebPageArticleDetailActivity. It stores the DueDetailVO
 * as articleDetail, copies its comment count into reviewCount, and reveals the count label and the
 * share toolbar.
 */
package com.obdato.mumsay;

import android.view.View;

import com.obdato.mumsay.entity.DueDetailVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 评论数监听器。
 * 
 */
final class ArticleCommentCountListener extends ApiResponseListener {
    final WebPageArticleDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    ArticleCommentCountListener(WebPageArticleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            OutputVO<DueDetailVO> result = (OutputVO<DueDetailVO>) response;
            ResultVO<DueDetailVO> resultVO = result.getBody();
            activity.articleDetail = resultVO.getResult();
            activity.reviewCount = activity.articleDetail.getCommentNum();
            // A count of 0 shows an empty label instead of "0"; for example, 12 shows "12".
            activity.reviewCountView.setText(activity.reviewCount == 0 ? "" : activity.reviewCount + "");
            activity.reviewCountView.setVisibility(View.VISIBLE);
            activity.shareToolbar.setVisibility(View.VISIBLE);
        }
        // The return value is the parent's verdict, checked a second time after the UI updates.
        return super.isSuccess(response);
    }

}
