/*
 * Updates the notification tab's badge from a tip count response once the base listener accepts
 * it.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TipCountResponseListener extends ApiResponseListener {
    final FragmentPageMessage messagePage;

    TipCountResponseListener(FragmentPageMessage messagePage) {
        this.messagePage = messagePage;
    }

    @Override
    public final boolean isSuccess(Object obj) {
        // The body result is cast to TipCountVO. A count above zero is shown as text, zero or less
        // hides the badge, and nothing happens if secondTipView has not been created yet.
        if (super.isSuccess(obj)) {
            int noticeCount = ((TipCountVO) ((OutputVO) obj).getBody()
                    .getResult()).getNoticeCount();
            if (this.messagePage.secondTipView != null) {
                if (noticeCount > 0) {
                    this.messagePage.secondTipView.setText(String
                            .valueOf(noticeCount));
                    this.messagePage.secondTipView
                            .setVisibility(View.VISIBLE);
                } else {
                    this.messagePage.secondTipView.setVisibility(View.GONE);
                }
            }

        }

        // The base check runs a second time here, and its result is what is returned to the
        // caller.
        return super.isSuccess(obj);
    }
}
