/*
 * After a successful request, compares expectedTag with the activity's blogId: a match closes
 * BlogDetailActivity with RESULT_OK, while a mismatch keeps the screen open and starts
 * refreshView's header refresh.
 */
package com.obdato.mumsay.quanquan;

import android.app.Activity;

import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogDetailTagCallback extends ApiResponseListener {
    final BlogDetailActivity activity;
    final String expectedTag;

    BlogDetailTagCallback(BlogDetailActivity activity, String expectedTag) {
        this.activity = activity;
        this.expectedTag = expectedTag;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            if (expectedTag.equals(activity.blogId)) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                activity.refreshView.headerRefreshing();
            }
        }

        // On failure neither branch runs; the value of super.isSuccess is returned either way.
        return super.isSuccess(response);
    }
}
