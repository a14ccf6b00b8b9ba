package com.obdato.mumsay.service;

import android.app.DownloadManager;
import android.app.DownloadManager.Request;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;

/**
 * Downloads an update APK through the system DownloadManager into the app's external Downloads
 * directory as app_update.apk.
 */
public class UpdateService extends Service {

    DownloadManager downloadManager;
    private String downloadUrl;
    DownloadCompleteReceiver downloadReceiver;

    public UpdateService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The start intent must carry a "downloadUrl" extra; Uri.parse needs a non-null string.
        downloadUrl = intent.getStringExtra("downloadUrl");
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        downloadReceiver = new DownloadCompleteReceiver(this);
        // Create a request for the download manager
        DownloadManager.Request downloadRequest = new Request(Uri.parse(downloadUrl));
        // Both flags are combined so the download may run over mobile data or Wi-Fi.
        downloadRequest.setAllowedNetworkTypes(Request.NETWORK_MOBILE | Request.NETWORK_WIFI);
        downloadRequest.setNotificationVisibility(Request.VISIBILITY_VISIBLE);
        downloadRequest.setVisibleInDownloadsUi(true);
        downloadRequest.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "app_update.apk");
        // Enqueue the request
        downloadManager.enqueue(downloadRequest);

        //register receiver for when .apk download is complete
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Not restarted without its intent after the process dies; the download manager goes on
        // with the download and lists it in its downloads.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The receiver exists only after onStartCommand has run, so it is null if the service was
        // created but never started.
        if (downloadReceiver != null) {
            unregisterReceiver(downloadReceiver);
        }
        super.onDestroy();
    }
}
