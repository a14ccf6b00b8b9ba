/*
 * Handles the reply to a city change: on base success it saves the returned user to UserSession,
 * shows a toast and closes CityActivity.
 */
package com.obdato.mumsay.mine;

import android.app.Activity;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class CityUpdateListener extends ApiResponseListener {
    final CityActivity owner;

    CityUpdateListener(CityActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean isSuccess(Object out) {
        if (super.isSuccess(out)) {
            UserVO userVO = ((OutputVO<UserVO>) out).getBody().getResult();
            UserSession.getInstance().setUserVO(userVO);
            ToastHelper.showToast(owner, "修改成功");
            // RESULT_OK is set before finish so the activity that started this one receives it in
            // onActivityResult.
            owner.setResult(Activity.RESULT_OK, null);
            owner.finish();
        }
        return super.isSuccess(out);
    }
}
