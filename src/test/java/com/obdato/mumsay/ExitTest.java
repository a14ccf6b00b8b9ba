/*
 * Checks that Back on the entry screens asks 是否退出程序？ in a dialog: 确定 finishes every open activity,
 * and 取消 keeps the screen. Each test answers that dialog through backAndAnswer.
 */
package com.obdato.mumsay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.mine.SettingActivity;
import com.obdato.mumsay.setting.StatusSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: exit through the confirm dialog. */
public class ExitTest extends AppTestCase {

    /** Presses Back on the screen and answers the dialog it shows with the given button. */
    static void backAndAnswer(Activity screen, String answer) {
        // The latest dialog is remembered first, so a dialog left over from an earlier step cannot
        // pass for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.onBackPressed();
        settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no exit dialog", dialog != before && dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), "是否退出程序？"));
        clickText(dialog.getWindow().getDecorView(), answer);
    }

    @Test
    public void theConfirmDialogEndsTheApp() {
        logIn("13800000001");
        MainActivity main = open(MainActivity.class);
        SettingActivity setting = open(SettingActivity.class);
        // SettingActivity was opened after main, yet answering 确定 on main finishes both, so the
        // exit ends the whole stack.
        backAndAnswer(main, "确定");
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
    }

    @Test
    public void onlyTheEntryScreensAskAndCancelKeepsTheApp() {
        StatusSettingActivity stages = open(StatusSettingActivity.class);
        backAndAnswer(stages, "取消");
        assertFalse(stages.isFinishing());

        // With loginType 3 the login screen acts as an entry screen and asks before exiting. Its
        // 确定 also finishes the stage screen that is still open from before.
        LoginActivity entry = open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LoginActivity.class).putExtra("loginType", 3));
        backAndAnswer(entry, "确定");
        assertTrue(entry.isFinishing());
        assertTrue(stages.isFinishing());

        // A plain LoginActivity, without loginType 3, finishes on Back with no dialog.
        LoginActivity login = open(LoginActivity.class);
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
