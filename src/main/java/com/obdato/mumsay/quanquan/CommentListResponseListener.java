/*
 * Handles the reply list response: restores the default page size, then on success stores the
 * parsed page and shows the list or an empty state, and clears the loading flag either way.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.BlogCommentVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class CommentListResponseListener extends ApiResponseListener {

    final CommentDetailActivity activity;

    CommentListResponseListener(CommentDetailActivity activity) {
        this.activity = activity;
    }


    /**
     * Page size goes back to 20 first because the reply success path can square it (20 becomes
     * 400) when it reloads from page 1.
     */
    @Override
    public final boolean isSuccess(Object response) {
        // 状态清理
        if (activity.pageSize != 20)
            activity.pageSize = 20;// 恢复默认分页大小

        // 处理回复
        if (super.isSuccess(response)) {
            ResultVO vo = ((OutputVO) response).getBody();
            activity.replyPage = (PageVO<BlogCommentVO>) vo.getResult();
            // A null page or null list shows the empty state; a non-null but empty list still goes
            // to showReplyList.
            if (activity.replyPage != null && activity.replyPage.getList() != null) {
                activity.showReplyList();
            } else {
                activity.showEmptyState();
            }
        }
        // Also runs when the response is not a success.
        activity.isLoading = false;
        return super.isSuccess(response);
    }
}
