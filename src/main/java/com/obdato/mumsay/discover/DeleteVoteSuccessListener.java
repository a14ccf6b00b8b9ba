/*
 * Handles the delete-vote reply: when the base check reports success, it shows a toast and closes
 * the detail activity, which it reaches through the confirm listener.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.volley.ApiResponseListener;

final class DeleteVoteSuccessListener extends ApiResponseListener {

    final DeleteVoteConfirmListener deleteVoteListener;

    DeleteVoteSuccessListener(DeleteVoteConfirmListener deleteVoteListener) {
        this.deleteVoteListener = deleteVoteListener;
    }

    @Override
    public final boolean isSuccess(Object object){
        if (super.isSuccess(object)){
            ToastHelper.showToast(deleteVoteListener.activity, "删除成功");
            deleteVoteListener.activity.finish();
        }
        // The base check runs a second time so that its verdict is returned to the caller
        // unchanged.
        return super.isSuccess(object);
    }

}
