package com.obdato.mumsay.discover;

import android.app.Activity;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * On a successful vote upload, sets the vote-published flag and closes with a result.
 */
final class UploadVoteSuccessListener extends ApiResponseListener {
    final VoteLaunchActivity activity;

    UploadVoteSuccessListener(VoteLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object object) {
        if (super.isSuccess(object)) {
            AppFlags.getInstance().setVotePublished(true);
            ToastHelper.showToast(activity, "上传成功");
            // The result is set before finish so the caller receives it.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        return super.isSuccess(object);
    }
}
