/*
 * Error callback for the blog like request from the joined-blogs list; it only applies
 * ApiErrorListener's handling and leaves the count unchanged.
 */
package com.obdato.mumsay.quanquan;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ZanBlogErrorListener extends ApiErrorListener {
    final FragmentBlogMyJoined joined;

    ZanBlogErrorListener(FragmentBlogMyJoined fragmentblogmyjoined) {
        super();
        joined = fragmentblogmyjoined;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyerror) {
        super.onErrorResponse(volleyerror);
    }
}
