/*
 * Error listener for the preparation-status save request. It adds nothing to ApiErrorListener's
 * handling and keeps the activity reference.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.volley.ApiErrorListener;

final class PrepareSaveErrorListener extends ApiErrorListener {
    final StatusPrepareActivity activity;

    PrepareSaveErrorListener(StatusPrepareActivity prepareActivity)
    {
        activity = prepareActivity;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError vol)
    {
    	super.onErrorResponse(vol);
    }
}
