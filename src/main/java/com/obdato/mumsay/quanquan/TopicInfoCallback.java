package com.obdato.mumsay.quanquan;

import android.text.TextUtils;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * Stores the topic on the activity and fills the header from the detail reply.
 */
final class TopicInfoCallback extends ApiResponseListener {

    private final TopicDetailActivity activity;

    TopicInfoCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            ResultVO<TopicVO> result = ((OutputVO<TopicVO>) response).getBody();
            activity.topic = result.getResult();
            // An empty title or description leaves the previous text in place.
            if (!TextUtils.isEmpty(activity.topic.getOoTopicTitle())) {
                activity.titleText.setText(activity.topic.getOoTopicTitle());
                activity.topTitleText.setText(activity.topic.getOoTopicTitle());
            }
            if (!TextUtils.isEmpty(activity.topic.getOoTopicDesc())) {
                activity.descText.setText(activity.topic.getOoTopicDesc());

            }
            // The counts are set every time. Prefixing "" turns them into text, so 0 shows as "0".
            activity.totalNumText.setText("" + activity.topic.getTotalNum());
            activity.viewNumText.setText("" + activity.topic.getViewNum());

        }
        return super.isSuccess(response);
    }
}
