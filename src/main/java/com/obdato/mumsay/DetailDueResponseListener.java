/*
 * Stores the detail result as the activity's articleVO after a successful response and shows the
 * share toolbar. When getMmArticlePraise is non-null, the praise count is shown in thumbsText;
 * when it is null, the RelativeLayout holding thumbsText is hidden instead.
 */
package com.obdato.mumsay;

import android.view.View;
import android.widget.RelativeLayout;

import com.obdato.mumsay.entity.DueDetailVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * 详情请求成功后监听器。
 * 
 */
final class DetailDueResponseListener extends ApiResponseListener {
    final WebPageDetailActivity activity;

    /**
     * 构造器。
     * 
     * @param activity 活动。
     */
    DetailDueResponseListener(WebPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            OutputVO<DueDetailVO> result = (OutputVO<DueDetailVO>) response;
            ResultVO<DueDetailVO> resultVO = result.getBody();
            activity.articleVO = resultVO.getResult();
            // Precondition for the null case: thumbsText's parent must be a RelativeLayout for the
            // cast to hold.
            if (activity.articleVO.getMmArticlePraise() != null) {
                // praiseCount starts from the server value here and is later moved by
                // DetailPraiseToggleListener; for example, 7 shows "7".
                activity.praiseCount = activity.articleVO.getMmArticlePraise();
                activity.thumbsText.setText(activity.praiseCount + "");
            } else {
                ((RelativeLayout) activity.thumbsText.getParent()).setVisibility(View.GONE);
            }
            activity.shareToolbar.setVisibility(View.VISIBLE);
        }
        return super.isSuccess(response);
    }

}
