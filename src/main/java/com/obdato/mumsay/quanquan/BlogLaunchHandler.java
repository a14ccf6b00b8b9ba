/*
 * Handler for BlogLaunchActivity that turns numbered messages into screen work: code 2 cleans the
 * picture cache and submits the blog, 3 reports a failed upload, 4 shows loaded photos and 5 adds
 * the add-photo tile.
 */
package com.obdato.mumsay.quanquan;

import android.os.Handler;
import android.os.Message;

import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;

final class BlogLaunchHandler extends Handler {
    final BlogLaunchActivity activity;

    BlogLaunchHandler(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The loading dialog is dismissed for every message, including unknown codes that fall to
        // default.
        LoadingDialogHelper.dismissLoading();

        switch (msg.what) {
            case 2:
                activity.cleanPicCacha();
                activity.submitBlog();
                break;
            case 3:
                // The picture cache is cleaned on both the success and failure branches before
                // anything else.
                activity.cleanPicCacha();
                BlogLaunchActivity.dismissProgress(activity);
                ToastHelper.showToast(activity, "上传失败, 请稍后再试");
                break;
            case 4:
                // The limit of 6 matches the six-photo cap shown in BlogLaunchPhotoListener's hint
                // text.
                activity.photosView.addImages(activity.bitmaps, 6);
                activity.refreshRightViewEnable();
                break;
            case 5:
                activity.photosView.addAddImg();
                break;
            default:
                break;
        }
    }
}
