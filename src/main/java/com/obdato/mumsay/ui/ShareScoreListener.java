/*
 * Success check for the share-score request: it asks ApiResponseListener.isSuccess, logs a debug
 * line when that reports success, then returns the same verdict by calling it again.
 */
package com.obdato.mumsay.ui;

import android.util.Log;

import com.obdato.mumsay.volley.ApiResponseListener;

final class ShareScoreListener extends ApiResponseListener {
    ShareScoreListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }
    final ShareDialog shareDialog;

    @Override
    public final boolean isSuccess(Object outputVO) {

        if (super.isSuccess(outputVO)) {
            Log.i("Debug", "分享获取积分");
        }
        return super.isSuccess(outputVO);
    }
}
