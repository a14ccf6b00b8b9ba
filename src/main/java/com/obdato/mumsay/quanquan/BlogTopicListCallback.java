/*
 * Handles the topic-list response for BlogTopicListActivity: on success it stores the parsed page
 * in topicPage and shows either the topics or the empty state, then calls resetLoading in every
 * case.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogTopicListCallback extends ApiResponseListener {
    final BlogTopicListActivity activity;

    BlogTopicListCallback(BlogTopicListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            // 展示话题列表
            ResultVO resultVO = ((OutputVO) response).getBody();
            // topicPage is overwritten with whatever the body holds, including null, before it is
            // checked.
            activity.topicPage = (PageVO) resultVO.getResult();

            // A null page or a null list shows the empty state with false instead of showing topics.
            if (activity.topicPage != null && activity.topicPage.getList() != null) {
                BlogTopicListActivity.showTopics(activity);
            } else {
                BlogTopicListActivity.showEmptyState(activity, false);
            }
        }

        // Reached on success and on failure, so loading is reset even when the base check rejects
        // the response.
        BlogTopicListActivity.resetLoading(activity);
        return super.isSuccess(response);
    }
}
