/*
 * Handles the publish response for BlogLaunchActivity: on success it shows a success message,
 * schedules sharing, marks a blog as published, returns the topic id to the caller and closes the
 * screen.
 */
package com.obdato.mumsay.quanquan;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogLaunchPublishCallback extends ApiResponseListener {
    final BlogLaunchActivity activity;

    BlogLaunchPublishCallback(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object response) {
        // The progress dialog is closed first, on success and failure alike, before the success
        // message may reopen it.
        BlogLaunchActivity.dismissProgress(activity);

        if (super.isSuccess(response)) {
            BlogVO blogVO = (BlogVO) ((OutputVO) response).getBody().getResult();

            activity.showProgress("发布成功");
            final BlogLaunchPublishTask publishTask = new BlogLaunchPublishTask(this, blogVO);
            // Handler.post defers shareBlog until after this callback returns and finish() has
            // been called.
            new Handler().post(publishTask);
            AppFlags.getInstance().setBlogPublished(true);

            Intent intent = new Intent();
            // The caller receives the topic id under the extra key topicId together with
            // RESULT_OK.
            intent.putExtra("topicId", activity.topic.getOoTopicId());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        // resetSubmitting runs on every path, whether or not the base check accepted the response.
        BlogLaunchActivity.resetSubmitting(activity);
        return super.isSuccess(response);
    }
}
