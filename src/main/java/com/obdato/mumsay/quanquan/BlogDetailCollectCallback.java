/*
 * Handles the collect response for BlogDetailActivity by reading the body code and showing one of
 * three fixed toasts: already collected, collect failed, or collect succeeded.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class BlogDetailCollectCallback extends ApiResponseListener {
    final BlogDetailActivity activity;

    BlogDetailCollectCallback(BlogDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isSuccess(Object result) {
        // A code other than the three compared below shows no toast at all.
        String code = ((OutputVO) result).getBody().getCode();
        if ("310008".equals(code)) {
            ToastHelper.showToast(activity, "此贴已收藏过哦");
        } else if ("310007".equals(code)) {
            ToastHelper.showToast(activity, "收藏失败");
        } else if ("000000".equals(code)) {
            ToastHelper.showToast(activity, "收藏成功");
        }

        // Returns true whatever the code and never consults super.isSuccess, so the base class's
        // result check is skipped here.
        return true;
    }
}
