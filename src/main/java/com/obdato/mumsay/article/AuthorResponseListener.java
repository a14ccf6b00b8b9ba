package com.obdato.mumsay.article;

import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class AuthorResponseListener extends ApiResponseListener {
    final AuthorHomeActivity activity;

    AuthorResponseListener(AuthorHomeActivity authorhomeactivity) {
        activity = authorhomeactivity;
    }

    /**
     * On success, the author is stored before initHeaderView runs, and news loading starts only
     * after that. On failure, all three steps are skipped.
     */
    public final boolean isSuccess(Object obj) {
        if (super.isSuccess(obj)) {
            OutputVO outputvo = (OutputVO) obj;
            activity.author = (AuthorVO) outputvo.getBody().getResult();
            activity.initHeaderView();
            AuthorHomeActivity.requestNewsPage(activity);
        }
        return super.isSuccess(obj);
    }
}
