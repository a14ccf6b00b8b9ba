/*
 * Download action of the version-update dialog: it starts UpdateService with the version's
 * downloadUrl extra and points the user to the notification bar for progress.
 */
package com.obdato.mumsay.ui;

import android.app.Activity;
import android.content.Intent;

import com.obdato.mumsay.entity.VersionVO;
import com.obdato.mumsay.service.UpdateService;
import com.obdato.mumsay.ui.sweetAlert.SweetDialog;
import com.obdato.mumsay.ui.sweetAlert.SweetDialogListener;

final class UpdateConfirmListener implements SweetDialogListener {
    final Activity activity;
    final VersionVO versionInfo;

    UpdateConfirmListener(Activity activity, VersionVO versionInfo) {
        this.activity = activity;
        this.versionInfo = versionInfo;
    }

    @Override
    public final void onAction(SweetDialog dialog) {
        dialog.show();
        Intent intent = new Intent(activity, UpdateService.class);
        intent.putExtra("downloadUrl", versionInfo.getVersionUrl());
        activity.startService(intent);
        // For a mandatory update, meaning any isMust other than 0, the dialog stays open and,
        // being non-cancelable, blocks the app while the download runs.
        if (versionInfo.getIsMust() == 0) {
            dialog.dismiss();
        }
        ToastHelper.showToast(activity, "请查看通知栏的更新进度");
    }
}
