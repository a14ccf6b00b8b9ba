package com.obdato.mumsay.quanquan;

import com.android.volley.ac;
import com.obdato.mumsay.volley.ApiErrorListener;

final class CommentDeleteErrorListener extends ApiErrorListener {

    final CommentDetailActivity activity;

    CommentDeleteErrorListener(CommentDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the base error handling runs; the reply stays in the list.
     */
    @Override
    public final void onErrorResponse(ac error) {
        super.onErrorResponse(error);
    }
}
