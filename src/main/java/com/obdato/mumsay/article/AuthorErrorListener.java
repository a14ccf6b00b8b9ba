/*
 * Reacts to a failed author request by building the header from the activity's current state and
 * still starting the news page load, so the list is fetched without author data.
 */
package com.obdato.mumsay.article;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class AuthorErrorListener extends ApiErrorListener {
    final AuthorHomeActivity activity;

    AuthorErrorListener(AuthorHomeActivity authorhomeactivity) {
        activity = authorhomeactivity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.initHeaderView();
        AuthorHomeActivity.requestNewsPage(activity);
    }
}
