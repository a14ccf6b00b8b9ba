/*
 * On a Volley error it runs the base ApiErrorListener handling, ends the pull-to-refresh header so
 * it does not stay refreshing, and shows the activity's empty view with true.
 */
package com.obdato.mumsay;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class SpecialIntroErrorListener extends ApiErrorListener {
    final SpecialIntroActivity activity;

    SpecialIntroErrorListener(SpecialIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.refreshView.onHeaderRefreshComplete();
        activity.showEmptyView(true);
    }
}
