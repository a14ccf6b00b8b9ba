/*
 * After a successful request, takes the body's string result as a URL and opens it with
 * BaseActivity.startDuibaWebPage. On failure nothing opens, and the parent's verdict is returned.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BaseDuibaResponseListener extends ApiResponseListener {
    final BaseActivity activity;

    BaseDuibaResponseListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            OutputVO<String> result = (OutputVO<String>) response;
            String url = result.getBody().getResult();
            activity.startDuibaWebPage(url);
        }
        return super.isSuccess(response);
    }
}
