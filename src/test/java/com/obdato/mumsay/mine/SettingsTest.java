/*
 * Checks the settings screen reached through the action-bar text of MyPageTest.myPage. Clearing
 * the picture cache happens only after the confirm dialog's 确定. The 关于 screen shows the version
 * and opens the privacy agreement. A 2048-byte file written into StorageUtil's cache path gives
 * the label a size to show and a file whose removal proves the clear ran.
 */
package com.obdato.mumsay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.util.StorageUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** 设置: clearing the picture cache after its confirm dialog, and 关于. */
public class SettingsTest extends AppTestCase {

    /**
     * Opens settings the way a user does, from the action-bar right text of the page
     * MyPageTest.myPage returns.
     */
    private static SettingActivity openSettings() {
        MainActivity main = MyPageTest.myPage();
        tap(main.findViewById(R.id.actionbar_right_text));
        return follow(SettingActivity.class);
    }

    @Test
    public void theCacheIsClearedOnceConfirmed() throws Exception {
        logIn("13800000001");
        File cached = new File(StorageUtil.getCachePath(), "picture.jpg");
        // 2048 bytes is 2 KB, so the size label reads in KB before clearing.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity screen = openSettings();
        View root = screen.getWindow().getDecorView();
        assertTrue(screen.cacheSizeView.getText().toString().endsWith("KB"));

        clickText(root, "清除缓存");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "保留缓存可以节省网络流量，确定清除SD卡图片缓存？"));
        // Cancelling closes the dialog and leaves the cached file in place.
        clickText(confirm.getWindow().getDecorView(), "取消");
        assertFalse(confirm.isShowing());
        assertTrue(cached.exists());

        clickText(root, "清除缓存");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Clearing finishes asynchronously; the shown message 缓存已清空 marks its end.
        waitFor("the cache to go", () -> "缓存已清空".equals(shownMessage(screen)));
        assertFalse(cached.exists());
        // Once cleared, the size label is empty.
        assertEquals("", screen.cacheSizeView.getText().toString());
    }

    @Test
    public void aboutShowsTheVersionAndTheAgreement() {
        logIn("13800000001");
        SettingActivity settings = openSettings();
        clickText(settings.getWindow().getDecorView(), "关于");
        AboutActivity about = follow(AboutActivity.class);
        assertEquals("v1.0", ((TextView) about.findViewById(R.id.textview)).getText().toString());
        clickText(about.getWindow().getDecorView(), "用户隐私协议");
        // Only the started intent and its web_title extra are checked; the web screen itself is
        // not opened.
        Intent web = startedIntent(WebPageActivity.class);
        assertEquals("用户隐私协议", web.getStringExtra("web_title"));
    }
}
