/*
 * Handles Volley responses for API calls. onResponse is final and passes every response to
 * isSuccess. isSuccess closes the loading dialog and returns true only when the body's code equals
 * "000000"; for any other code it shows the body's message as a toast.
 */
package com.obdato.mumsay.volley;

import com.android.volley.Response;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;

public abstract class ApiResponseListener implements Response.Listener<Object> {
    @Override
    public final void onResponse(Object response) {
        isSuccess(response);
    }

    /**
     * The response must be an OutputVO or the cast throws. The method is not final, so subclasses
     * may override it.
     */
    public boolean isSuccess(Object response) {
        // dismiss loading
        LoadingDialogHelper.dismissLoading();
        boolean success = true;
        // error message
        ResultVO body = ((OutputVO) response).getBody();
        if (!"000000".equals(body.getCode())) {
            success = false;
            // A styled toast is used when the top activity is MainActivity, and a plain toast
            // otherwise.
            if (UserSession.getInstance().getTopActivity() instanceof MainActivity) {
                ToastHelper.showStyledToast(UserSession.getInstance().getTopActivity(), body.getMessage());
            } else {
                ToastHelper.showToast(UserSession.getInstance().getTopActivity(), body.getMessage());
            }
            return success;
        }
        return success;
    }
}
