/*
 * After a successful follow request, flips the activity's collected flag, swaps the button image,
 * shows a toast and passes the new state back as the activity result. On failure nothing changes.
 * The base isSuccess result is returned either way.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;

import com.obdato.mumsay.R;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TopicFollowCallback extends ApiResponseListener {
    private final TopicDetailActivity activity;

    TopicFollowCallback(TopicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {

            if (activity.collected) {
                activity.collected = false;
                activity.collectBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_like_normal2));
                ToastHelper.showToast(activity, "取消关注");
            } else {
                activity.collected = true;
                activity.collectBtn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.btn_like_pressed2));
                ToastHelper.showToast(activity, "关注成功");

            }
            // The result carries the new flag under "foucs_topics_quan_zi" with result code 10,
            // for the screen that started this one.
            Intent intent = new Intent();
            intent.putExtra("foucs_topics_quan_zi", activity.collected);
            activity.setResult(10, intent);
        }
        return super.isSuccess(response);
    }
}
