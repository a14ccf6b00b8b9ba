/*
 * Volley error callback for the share-score request built in ShareDialog.increaseShareScore. It
 * holds the dialog but hands every error to ApiErrorListener's default handling.
 */
package com.obdato.mumsay.ui;

import com.android.volley.VolleyError;
import com.obdato.mumsay.volley.ApiErrorListener;

final class ShareScoreErrorListener extends ApiErrorListener {
    ShareScoreErrorListener(ShareDialog shareDialog) {
        this.shareDialog = shareDialog;
    }
    final ShareDialog shareDialog;

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
