/*
 * Handles the special-detail response inside isSuccess. When the base check passes, it stores the
 * body's SpecialDetailVO on the activity and shows it, or calls showEmptyView(false) when that
 * result is null.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.SpecialDetailVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class SpecialIntroResponseListener extends ApiResponseListener {
    final SpecialIntroActivity activity;

    SpecialIntroResponseListener(SpecialIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object response) {
        if (super.isSuccess(response)) {
            OutputVO<SpecialDetailVO> output = (OutputVO<SpecialDetailVO>) response;
            ResultVO<SpecialDetailVO> result = output.getBody();
            activity.specialDetail = result.getResult();
            if (activity.specialDetail != null) {
                activity.showSpecialDetail(activity.specialDetail);
            } else {
                activity.showEmptyView(false);
            }
        }
        // Ends the refresh header whether or not the check passed. The base isSuccess is evaluated
        // again for the return value.
        activity.refreshView.onHeaderRefreshComplete();
        return super.isSuccess(response);
    }
}
