/*
 * Error callback for the blog follow request; it defers fully to ApiErrorListener's handling and
 * changes no state on BlogDetailActivity.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class FollowBlogErrorListener extends ApiErrorListener {
    final BlogDetailActivity activity;

    FollowBlogErrorListener(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
