/*
 * Volley listener that turns a user-info response into a callback value. When refresh is set, it
 * also flags pending page and home refreshes in UserSession and stores the fetched user there.
 */
package com.obdato.mumsay;

import com.android.volley.Response;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.entity.UserInfoVO;

final class UserInfoResponseListener implements Response.Listener<Object> {

    final BaseActivity activity;
    final boolean refresh;
    final UserInfoCallback callback;

    UserInfoResponseListener(BaseActivity activity, boolean refresh, UserInfoCallback callback) {
        this.activity = activity;
        this.refresh = refresh;
        this.callback = callback;
    }

    @Override
    public final void onResponse(Object response) {
        // The pending flags are set before the code is checked, so they are raised even when the
        // server reports failure.
        if (refresh) {
            UserSession.getInstance().setPageRefreshPending(true);
            UserSession.getInstance().setHomeRefreshPending(true);
        }
        ResultVO<UserInfoVO> resultVO = ((OutputVO<UserInfoVO>) response).getBody();
        UserInfoVO userInfo = null;
        // Only the code "000000" counts as success; any other code leaves userInfo null, and the
        // callback still runs with that null.
        if ("000000".equals(resultVO.getCode())) {
            userInfo = resultVO.getResult();
            if (refresh)
                UserSession.getInstance().setUserInfoVO(userInfo);
        }
        if (null != callback)
            callback.onUserInfo(userInfo);
    }
}
