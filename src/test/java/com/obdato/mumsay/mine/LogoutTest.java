/*
 * Checks logging out from the settings, and how a guest is routed to log in. A logout ends the
 * session and lands on the stage screen with its login block. A guest created through the stage
 * and baby screens sees settings without 个人资料; tapping a screen that needs an account opens login
 * carrying that screen, and logging in starts it.
 */
package com.obdato.mumsay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TabHost;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.setting.StatusBaby2Activity;
import com.obdato.mumsay.setting.StatusSettingActivity;

import org.junit.Test;

/** Job 7: log out in the settings; a guest is sent to log in before a screen that needs it. */
public class LogoutTest extends AppTestCase {

    /**
     * Does the same as MyPageTest.myPage, but on an activity already opened or followed, so the
     * caller keeps its own instance.
     */
    static MainActivity mine(MainActivity main) {
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        settle(500);
        return main;
    }

    @Test
    public void aLogoutEndsTheSessionAndOpensTheStageScreen() {
        logIn("13800000002");
        MainActivity main = mine(open(MainActivity.class));
        // On the 我的 tab the right action bar text opens the settings.
        tap(main.findViewById(R.id.actionbar_right_text));
        SettingActivity setting = follow(SettingActivity.class);
        clickText(setting.getWindow().getDecorView(), "退出登录");
        StatusSettingActivity stages = follow(StatusSettingActivity.class);
        assertTrue(setting.isFinishing());
        // After logout the session has no user id and the setting screen is finishing.
        assertNull(UserSession.getInstance().getUserVO().getMmUserId());
        assertEquals(View.VISIBLE, stages.findViewById(R.id.status_setting_login_layout).getVisibility());
    }

    @Test
    public void aGuestIsSentToLogInBeforeAScreenThatNeedsIt() {
        // No logIn here: choosing a stage, a boy and a birthday 100 days back, then 完成, makes the
        // session a "viewer".
        StatusSettingActivity stages = open(StatusSettingActivity.class);
        click(stages, R.id.status_setting_layout3);
        StatusBaby2Activity baby = follow(StatusBaby2Activity.class);
        clickText(baby.getWindow().getDecorView(), "男孩");
        tap(baby.findViewById(R.id.cake_view));
        pickDate(-100);
        clickText(baby.getWindow().getDecorView(), "完成");
        MainActivity main = mine(follow(MainActivity.class));
        assertEquals("viewer", UserSession.getInstance().getUserVO().getMmUserState());

        SettingActivity setting = open(SettingActivity.class);
        assertFalse(shows(setting.getWindow().getDecorView(), "个人资料"));
        clickText(setting.getWindow().getDecorView(), "立即登录");
        // The 立即登录 entry starts login with loginType 1.
        assertEquals(1, startedIntent(LoginActivity.class).getIntExtra("loginType", 0));

        clickText(main.getWindow().getDecorView(), "我的帖子");
        LoginActivity login = follow(LoginActivity.class);
        assertEquals(MyBlogActivity.class.getName(),
                ((Intent) login.getIntent().getParcelableExtra("loginAction")).getComponent().getClassName());
        type(login, R.id.login_phone_edittext, "13800000002");
        type(login, R.id.login_psd_edittext, "123456");
        click(login, R.id.login_btn);
        startedIntent(MyBlogActivity.class);
        assertEquals("豆豆妈", UserSession.getInstance().getUserVO().getMmUserName());
    }
}
