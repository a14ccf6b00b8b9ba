/*
 * Error listener for the report request. It only passes the Volley error on to the base
 * ApiErrorListener and adds no handling of its own.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.volley.ApiErrorListener;

final class ReportErrorCallback extends ApiErrorListener{
    private final ReportActivity activity;

    ReportErrorCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        super.onErrorResponse(error);
    }
}
