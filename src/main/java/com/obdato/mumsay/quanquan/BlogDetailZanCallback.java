/*
 * Applies a successful like or unlike to BlogDetailActivity: zanFlag 1 adds the session user as a
 * liker, any other value removes them, and both paths then update both counters, the button image,
 * the blog's like state and the liker row.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.R;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogDetailZanCallback extends ApiResponseListener {
    final BlogDetailActivity activity;
    final int zanFlag;

    BlogDetailZanCallback(BlogDetailActivity activity, int zanFlag) {
        this.activity = activity;
        this.zanFlag = zanFlag;
    }

    @Override
    public final boolean isSuccess(Object result) {
        if (super.isSuccess(result)) {
            int zanIdx;

            // Example of the unlike path: zanCount 5 and praiseCount 5 both become 4, and the
            // button goes back to its normal selector drawable.
            if (zanFlag != 1) {
                activity.thumbsButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_thumbs_selector));
                activity.zanCount--;
                activity.praiseCount--;
                // Linear search for the session user's id; if the user is not listed, zanIdx ends
                // equal to size and the removal below is skipped.
                for (zanIdx = 0; zanIdx < activity.zanUsers.size(); zanIdx++) {
                    if (((UserVO) activity.zanUsers.get(zanIdx)).getMmUserId().equals(UserSession.getInstance().getUserVO().getMmUserId())) {
                        break;
                    }
                }
                // 仅在找到当前用户时移除该项
                if (zanIdx < activity.zanUsers.size()) {
                    activity.zanUsers.remove(zanIdx);
                }
            } else {
                activity.thumbsButton.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_thumbs_pressed));
                activity.zanCount++;
                activity.praiseCount++;
                // The session's UserVO is appended without checking whether it is already in the
                // list.
                activity.zanUsers.add(UserSession.getInstance().getUserVO());
            }

            // 更新点赞按钮状态
            activity.blog.setHasZan(zanFlag);
            // The liker row shows praiseCount; the toolbar counter text is set from zanCount
            // after it.
            BlogDetailActivity.showZanUsers(activity);
            // zanCount is written after showZanUsers, so the toolbar counter reflects the value
            // just incremented or decremented.
            activity.thumbsCountText.setText("" + activity.zanCount);
        }

        return super.isSuccess(result);
    }
}
