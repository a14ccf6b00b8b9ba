package com.obdato.mumsay.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;

/**
 * The error side of an ApiRequest. By default it closes the loading dialog and tells the user
 * what went wrong (ErrorMessages) on the top screen; subclasses add their own handling and call
 * super.
 */
public abstract class ApiErrorListener implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {
        LoadingDialogHelper.dismissLoading();
        BaseActivity activity = UserSession.getInstance().getTopActivity();
        if (activity != null) {
            ToastHelper.showToast(activity, ErrorMessages.getErrorMessage(error));
        }
    }
}
