/*
 * Updates the vote list screen after a follow or unfollow request succeeds. It gets the new state
 * by inverting the local collected flag, not by reading the reply, so it relies on
 * FollowStatusListener having set that flag correctly beforehand. The button drawable and the
 * toast then follow the new value.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.obdato.mumsay.R;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class FollowToggleListener extends ApiResponseListener {
    final VoteListActivity activity;

    FollowToggleListener(VoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object object) {
        if (super.isSuccess(object)) {
            if (activity.collected) {
                activity.collected = false;
                Drawable localDrawable2 = activity.getResources().getDrawable(
                        R.drawable.btn_like_normal2);
                activity.collectButton.setBackgroundDrawable(
                        localDrawable2);
                ToastHelper.showToast(activity,
                        "取消关注");
            } else {
                activity.collected = true;
                Drawable localDrawable1 = activity.getResources().getDrawable(
                        R.drawable.btn_like_pressed2);
                activity.collectButton.setBackgroundDrawable(
                        localDrawable1);
                ToastHelper.showToast(activity,
                        "关注成功");
            }
            // The new state goes back under the key foucs_topics_quan_zi with result code 10.
            // Whichever screen started this one receives it when this one finishes; each later
            // toggle overwrites the earlier result.
            Intent localIntent = new Intent();
            localIntent.putExtra("foucs_topics_quan_zi", activity.collected);
            activity.setResult(10, localIntent);
        }
        return super.isSuccess(object);
    }
}
