/*
 * Drives LoginActivity and checks the result through UserSession's current user. A phone login
 * starts at the stage screen; it must finish the login screen, start the main screen and leave the
 * phone filled in on the next login screen. A wrong password leaves the session empty and shows
 * the backend's message. The third test clicks the QQ, WeChat and Weibo buttons in turn and reads
 * the nickname and source code each login sets.
 */
package com.obdato.mumsay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.setting.StatusSettingActivity;
import com.obdato.mumsay.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 4: log in with phone and password, and through QQ, WeChat and Weibo. */
public class LoginTest extends AppTestCase {

    @Test
    public void aLoginFromTheStageScreenOpensTheMainScreen() {
        StatusSettingActivity stages = open(StatusSettingActivity.class);
        clickText(stages.getWindow().getDecorView(), "立即登录");
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.login_phone_edittext, "13800000002");
        type(login, R.id.login_psd_edittext, "123456");
        click(login, R.id.login_btn);
        follow(MainActivity.class);
        // The login screen finishes once the main screen has been started.
        assertTrue(login.isFinishing());
        assertEquals("豆豆妈", UserSession.getInstance().getUserVO().getMmUserName());
        // A new login screen comes up with the last phone number that logged in.
        assertEquals("13800000002", ((android.widget.EditText) open(LoginActivity.class)
                .findViewById(R.id.login_phone_edittext)).getText().toString());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheBackendsMessage() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_edittext, "13800000002");
        type(login, R.id.login_psd_edittext, "12345");
        // The five-character password keeps the button disabled, so the click is only tried with
        // the six-character one.
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.login_psd_edittext, "654321");
        click(login, R.id.login_btn);
        waitFor("the answer", () -> shownMessage(login) != null);
        assertEquals("手机号或密码错误", shownMessage(login));
        assertFalse(login.isFinishing());
        // A refused login leaves no user in the session.
        assertEquals(null, UserSession.getInstance().getUserVO());
    }

    @Test
    public void qqWeChatAndWeiboLogInThroughTheirStandIns() {
        LoginActivity qq = open(LoginActivity.class);
        click(qq, R.id.qq_login_btn);
        startedIntent(StatusSettingActivity.class);
        assertEquals("QQ用户", user().getMmUserNickname());
        // Each channel sets its own mmUserSource: 2 for QQ, 3 for WeChat and 4 for Weibo.
        assertEquals("2", user().getMmUserSource());

        // The mumsay.wechat.api property is pointed at the test server before the WeChat login
        // screen is built.
        System.setProperty("mumsay.wechat.api", server.getBaseUrl());
        ActivityController<LoginActivity> weixin = Robolectric.buildActivity(LoginActivity.class).setup();
        click(weixin.get(), R.id.weixin_login_btn);
        Intent answer = startedIntent(WXEntryActivity.class);
        // The login screen is paused while WXEntryActivity handles the started intent, and resumed
        // after that activity finishes. Only then is the StatusSettingActivity intent checked.
        weixin.pause();
        WXEntryActivity entry = open(WXEntryActivity.class, answer);
        waitFor("WeChat's profile", entry::isFinishing);
        weixin.resume();
        startedIntent(StatusSettingActivity.class);
        assertEquals("微信用户", user().getMmUserNickname());
        assertEquals("3", user().getMmUserSource());

        LoginActivity weibo = open(LoginActivity.class);
        click(weibo, R.id.weibo_login_btn);
        startedIntent(StatusSettingActivity.class);
        assertEquals("微博用户", user().getMmUserNickname());
        assertEquals("4", user().getMmUserSource());
    }

    private static UserVO user() {
        return UserSession.getInstance().getUserVO();
    }
}
