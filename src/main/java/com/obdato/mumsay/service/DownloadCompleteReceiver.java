package com.obdato.mumsay.service;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Told by the DownloadManager when UpdateService's download has finished: opens the downloaded
 * APK in the system installer and stops the service.
 */
final class DownloadCompleteReceiver extends BroadcastReceiver {

    final UpdateService service;

    DownloadCompleteReceiver(UpdateService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        Uri apk = service.downloadManager.getUriForDownloadedFile(id);
        // A failed download has no file; the service stops all the same.
        if (apk != null) {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(apk, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            service.startActivity(install);
        }
        service.stopSelf();
    }
}
