/*
 * Drives RegiestActivity from the login screen: the user agreement link, requesting an SMS code
 * that the test server records per phone, typing that code and a password, and registering. After
 * that the new account is in UserSession and can log in again. The second test checks that an
 * empty phone gets no code and that a wrong code is refused without logging anyone in.
 */
package com.obdato.mumsay.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.setting.StatusSettingActivity;

import org.junit.Test;

/** Job 3: register with phone, SMS code and password. */
public class RegisterTest extends AppTestCase {

    @Test
    public void aRegistrationFromTheLoginScreenLogsTheNewUserIn() {
        LoginActivity login = open(LoginActivity.class);
        clickText(login.getWindow().getDecorView(), "注册新账号");
        RegiestActivity register = follow(RegiestActivity.class);
        View screen = register.getWindow().getDecorView();
        clickText(screen, "用户协议");
        WebPageActivity agreement = follow(WebPageActivity.class);
        // The agreement page's title comes in the web_title extra.
        assertEquals("用户隐私协议", agreement.getIntent().getStringExtra("web_title"));

        type(register, R.id.phone_edittext, "13900000009");
        clickText(screen, "获取验证码");
        waitFor("the code", () -> server.smsCode("13900000009") != null);
        waitFor("the message", () -> "验证码已发送".equals(shownMessage(register)));
        // The regex accepts 50 to 59 seconds, a sign that the send-code button has started
        // counting down.
        waitFor("the countdown", () -> register.sendCodeButton.getText().toString().matches("5\\d秒"));
        // The code typed is the one the server recorded for this phone.
        type(register, R.id.code_edittext, server.smsCode("13900000009"));
        type(register, R.id.psd_edittext, "654321");
        click(register, R.id.regiest_btn);
        startedIntent(StatusSettingActivity.class);
        assertEquals("13900000009", UserSession.getInstance().getUserVO().getMmUserTelphone());

        LoginActivity again = open(LoginActivity.class);
        type(again, R.id.login_phone_edittext, "13900000009");
        type(again, R.id.login_psd_edittext, "654321");
        click(again, R.id.login_btn);
        // Logging in with the new phone and password must finish the login screen.
        waitFor("a login with the new account", again::isFinishing);
    }

    @Test
    public void anEmptyPhoneOrAWrongCodeIsRefused() {
        RegiestActivity register = open(RegiestActivity.class);
        View screen = register.getWindow().getDecorView();
        clickText(screen, "获取验证码");
        assertEquals("请填写手机号", shownMessage(register));
        // No code is recorded for an empty phone.
        assertNull(server.smsCode(""));

        type(register, R.id.phone_edittext, "13900000009");
        clickText(screen, "获取验证码");
        waitFor("the code", () -> server.smsCode("13900000009") != null);
        type(register, R.id.psd_edittext, "654321");
        // Without a code, the register button stays disabled.
        assertFalse(register.findViewById(R.id.regiest_btn).isEnabled());
        // Types 1111 when the real code is 0000 and 0000 otherwise, so the typed code can never
        // match.
        String wrong = server.smsCode("13900000009").equals("0000") ? "1111" : "0000";
        type(register, R.id.code_edittext, wrong);
        click(register, R.id.regiest_btn);
        waitFor("the answer", () -> "验证码错误".equals(shownMessage(register)));
        assertFalse(register.isFinishing());
        // The refusal leaves the session without a user.
        assertNull(UserSession.getInstance().getUserVO());
    }
}
