/*
 * Turns worker messages into UI work for the vote launch screen: message 2 submits the vote, 3
 * shows a failure toast, and 4 refreshes the photo view from the decoded bitmaps.
 */
package com.obdato.mumsay.discover;

import android.os.Handler;
import android.os.Message;

import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;

final class VoteLaunchHandler extends Handler {
    final VoteLaunchActivity activity;

    VoteLaunchHandler(VoteLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        // The loading dialog is dismissed for every message, including codes the switch does not
        // handle.
        LoadingDialogHelper.dismissLoading();
        switch (message.what) {
            case 2:
                activity.submitVote();
                break;
            case 3:
                ToastHelper.showToast(activity, "上传失败");
                break;
            case 4:
                activity.photosView.addImages(
                        activity.bitmaps, 4);
                // The right view is enabled only once every selected path has a bitmap; with 3
                // paths, it stays disabled until the third message arrives.
                activity.setRightViewEnable(activity.bitmaps.size() >= activity.selectedPhotoPaths.size());
        }
    }
}
