/*
 * Error callback that only runs the base ApiErrorListener handling; the FragmentBlog reference is
 * not read here.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class EssenceVoteErrorListener extends ApiErrorListener {

    final FragmentBlog blog;

    EssenceVoteErrorListener(FragmentBlog blog) {
        this.blog = blog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
