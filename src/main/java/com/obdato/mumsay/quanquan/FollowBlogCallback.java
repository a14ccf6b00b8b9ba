/*
 * Handles a successful follow or unfollow response on the blog detail screen. It marks the focus
 * state as changed app-wide, then relabels the right-hand action and shows a toast that matches
 * followFlag.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class FollowBlogCallback extends ApiResponseListener {
    final BlogDetailActivity activity;
    final int followFlag;

    FollowBlogCallback(BlogDetailActivity activity, int followFlag) {
        this.activity = activity;
        this.followFlag = followFlag;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            AppFlags.getInstance().setFocusChanged(true);
            // A followFlag of 1 means the request followed the blog; any other value is treated as
            // an unfollow.
            if (followFlag == 1) {
                activity.setRightText("取消追贴");
                ToastHelper.showToast(activity, "追贴成功");
            } else {
                activity.setRightText("追贴");
                ToastHelper.showToast(activity, "取消追贴");
            }
            // The blog gets the same flag, so its follow state matches the label set above.
            activity.blog.setHasFoucs(followFlag);
        }

        return super.isSuccess(response);
    }
}
