/*
 * On a Volley error it runs the base handling, then closes the progress dialog, clears the
 * submitting state and shows a publish-failed toast, matching the callback's cleanup.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiErrorListener;

final class BlogLaunchPublishErrorListener extends ApiErrorListener {
    final BlogLaunchActivity activity;

    BlogLaunchPublishErrorListener(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        BlogLaunchActivity.dismissProgress(activity);
        BlogLaunchActivity.resetSubmitting(activity);

        ToastHelper.showToast(activity, "发布失败");
    }
}
