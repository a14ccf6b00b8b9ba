package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class ReportSubmitCallback extends ApiResponseListener {
    private final ReportActivity activity;

    ReportSubmitCallback(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSuccess(Object response) {
        // On success this sets the report-submitted flag, shows a toast and closes the screen. The
        // base result is returned either way.
        if (super.isSuccess(response)) {
            AppFlags.getInstance().setReportSubmitted(true);
            ToastHelper.showToast(activity, "举报成功");
            activity.finish();
        }
        return super.isSuccess(response);
    }
}
