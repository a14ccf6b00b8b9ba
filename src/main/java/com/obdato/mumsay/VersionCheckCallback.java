/*
 * Handles a version-check response by comparing the server's version number with the installed
 * app's version code. When the server's is higher, it sets the shared BaseActivity.isNewVersion
 * flag. Only when showDialog is set does it show either the update dialog or a toast. With
 * showDialog false, only the flag can change.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.VersionVO;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.volley.ApiResponseListener;

final class VersionCheckCallback extends ApiResponseListener
{

    final BaseActivity activity;
    final boolean showDialog;

    VersionCheckCallback(BaseActivity paramBaseActivity, boolean paramBoolean)
    {
        activity = paramBaseActivity;
        showDialog = paramBoolean;
    }

    @Override
    public final boolean isSuccess(Object response)
    {
        if (super.isSuccess(response))
        {
            VersionVO vo = (VersionVO) ((OutputVO) response).getBody().getResult();

            int localVersionCode = AppUtil.getVersionCode(activity);
            // 判断当前版本号和最新版本版本号的大小，数字大的手机app版本低需要更新
            if (vo.getVersion() > localVersionCode)
            {
                // The flag is only ever set to true here; a matching version does not clear it.
                BaseActivity.isNewVersion = true;
                if (showDialog)
                {
                    DialogHelper.showVersionUpdate(activity, vo);
                }
            }
            else
            {
                if (showDialog)
                {
                    ToastHelper.showToast(activity, "\u672a\u68c0\u6d4b\u5230\u65b0\u7248\u672c");
                }
            }
            AppUtil.getVersionCode(activity);
        }
        return super.isSuccess(response);
    }

}
