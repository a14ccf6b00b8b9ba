/*
 * The first test runs the whole update path. The backend publishes version 2, and the main
 * screen's check sets BaseActivity.isNewVersion. The settings entry then shows a SweetDialog
 * offer, and accepting it starts UpdateService with the package URL. The test completes the
 * service's DownloadManager request by hand, which must lead to an install intent and the service
 * stopping itself. The second test checks the answer when there is no newer version.
 */
package com.obdato.mumsay.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.mine.MyPageTest;
import com.obdato.mumsay.mine.SettingActivity;
import com.obdato.mumsay.ui.sweetAlert.SweetDialog;

import java.io.InputStream;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** 版本更新: a newer version on the backend is offered, and UpdateService downloads its package. */
public class UpdateTest extends AppTestCase {

    @After
    public void forgetTheNewVersion() {
        // isNewVersion is static and outlives any activity, so without this reset a later test
        // would start with a new version already flagged.
        BaseActivity.isNewVersion = false;
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        server.publishVersion(2, "新增孕期食谱");
        logIn("13800000001");
        MainActivity main = MyPageTest.myPage();
        waitFor("the check on the main screen", () -> BaseActivity.isNewVersion);
        tap(main.findViewById(R.id.actionbar_right_text));
        SettingActivity settings = follow(SettingActivity.class);
        clickText(settings.getWindow().getDecorView(), "版本更新");
        // The offer is a SweetDialog. With no newer version the check shows a message instead, as
        // the second test asserts.
        waitFor("the offer", () -> ShadowDialog.getLatestDialog() instanceof SweetDialog);
        View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(offer, "新增孕期食谱"));
        clickText(offer, "下载更新");

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        String apk = server.getBaseUrl() + "files/mumsay.apk";
        assertEquals(apk, start.getStringExtra("downloadUrl"));
        // create() then startCommand(0, 1) runs the service with the captured intent and start id
        // 1, as the system would.
        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1).get();

        // The system's DownloadManager: what the app handed to it, fetched from the backend.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) service.getSystemService(Context.DOWNLOAD_SERVICE));
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(apk, shadowOf(request).getUri().toString());
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/app_update.apk"));
        try (InputStream in = new URL(apk).openStream()) {
            // 'P' is the first byte of the "PK" signature of a zip archive, and an APK is a zip.
            assertEquals('P', in.read()); // the package, a zip archive
        }
        // Marking the request successful and broadcasting ACTION_DOWNLOAD_COMPLETE with id 0 plays
        // the part of the system finishing the download. The id 0 matches getRequest(0) above.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        service.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
        settle(100);

        // The install must be an ACTION_VIEW intent typed as a package archive.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(shadowOf(service).isStoppedBySelf());
        // after the process dies, the system does not restart it without its intent
        assertEquals(android.app.Service.START_NOT_STICKY,
                Robolectric.buildService(UpdateService.class).create().get().onStartCommand(start, 0, 2));
    }

    @Test
    public void withNoNewerVersionTheCheckSaysSo() {
        logIn("13800000001");
        SettingActivity settings = open(SettingActivity.class);
        clickText(settings.getWindow().getDecorView(), "版本更新");
        // With no newer version, the check shows this message instead of a dialog and leaves the
        // flag false.
        waitFor("the answer", () -> "未检测到新版本".equals(shownMessage(settings)));
        assertFalse(ShadowDialog.getLatestDialog() instanceof SweetDialog);
        assertFalse(BaseActivity.isNewVersion);
    }
}
