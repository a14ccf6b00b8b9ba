/*
 * After a successful topic info response, stores the TopicVO on the activity and fills the title,
 * bar title, description, comment count and view count.
 */
package com.obdato.mumsay.quanquan;

import android.text.TextUtils;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TopicInfoCallback extends ApiResponseListener {

    private final TopicDetailActivity activity;

    TopicInfoCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            // The response is cast unchecked to OutputVO<TopicVO>, and getResult must not return
            // null because its getters are called right away.
            ResultVO<TopicVO> result = ((OutputVO<TopicVO>) response).getBody();
            activity.topicVO = result.getResult();
            // An empty title or description leaves those text views as they were, while both
            // counts are always rewritten.
            if (!TextUtils.isEmpty(activity.topicVO.getOoTopicTitle())) {
                activity.titleText.setText(activity.topicVO.getOoTopicTitle());
                activity.barTitle.setText(activity.topicVO.getOoTopicTitle());
            }
            if (!TextUtils.isEmpty(activity.topicVO.getOoTopicDesc())) {
                activity.descText.setText(activity.topicVO.getOoTopicDesc());

            }
            activity.commentText.setText("" + activity.topicVO.getTotalNum());
            activity.visitText.setText("" + activity.topicVO.getViewNum());

        }
        return super.isSuccess(response);
    }
}
