/*
 * Handles the vote response: on success it stores the VoteVO on the blog fragment and copies its
 * topic id to quanquanFragment when that is set.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class EssenceVoteListener extends ApiResponseListener {

    final FragmentBlog blog;

    EssenceVoteListener(FragmentBlog blog) {
        this.blog = blog;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            ResultVO vo = ((OutputVO) response).getBody();
            blog.voteInfo = (VoteVO) vo.getResult();
            if (blog.voteInfo != null && blog.quanquanFragment != null) {
                blog.quanquanFragment.topicId = blog.voteInfo.getOoTopicId();
            }
        }
        // Runs on failure too, so the head view is rebuilt from whatever voteInfo now holds.
        FragmentBlog.updateHeadView(blog);
        return super.isSuccess(response);
    }
}
