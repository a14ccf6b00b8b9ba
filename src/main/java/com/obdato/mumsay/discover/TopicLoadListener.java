/*
 * Fills the vote list header from a successful topic reply. It stores the TopicVO on the activity
 * and sets both title views and the description only when those strings are non-empty. The total
 * and view counts are written in every case.
 */
package com.obdato.mumsay.discover;

import android.text.TextUtils;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TopicLoadListener extends ApiResponseListener {
    final VoteListActivity activity;

    TopicLoadListener(VoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object object) {
        if (super.isSuccess(object)) {
            OutputVO out = (OutputVO) object;
            ResultVO<TopicVO> vo = out.getBody();
            activity.topic = (TopicVO) vo.getResult();
            if (!TextUtils.isEmpty(activity.topic.getOoTopicTitle())) {
                activity.titleText.setText(activity.topic.getOoTopicTitle());
                activity.titleBarText.setText(activity.topic.getOoTopicTitle());
            }

            if (!TextUtils.isEmpty(activity.topic.getOoTopicDesc())) {
                activity.descText.setText(activity.topic.getOoTopicDesc());
            }
            // Concatenating with an empty string converts the count to text for setText, so a
            // count of 12 shows as "12".
            activity.commentText.setText("" + activity.topic.getTotalNum());
            activity.visitText.setText("" + activity.topic.getViewNum());
        }
        return super.isSuccess(object);
    }
}
