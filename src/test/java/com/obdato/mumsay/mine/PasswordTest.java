/*
 * Drives the password and phone screens against the test server, which records the SMS code sent
 * to each phone. Recovery goes forgot-password, phone bind, then code, then new password. A change
 * from the profile needs the old password, and the phone change needs the old phone, a new phone
 * and its code. Each success is proved by logging in with the new details through logInWith.
 */
package com.obdato.mumsay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 5: recover a password through phone binding, change the password, change the bound phone. */
public class PasswordTest extends AppTestCase {

    /** Asks for the code on the screen, waits for it and types it. */
    void enterCode(Activity screen, String phone) {
        // The code is read back from the server's record for that phone, once it exists.
        clickText(screen.getWindow().getDecorView(), "获取验证码");
        waitFor("the code", () -> server.smsCode(phone) != null);
        type(screen, R.id.code_edittext, server.smsCode(phone));
    }

    /**
     * A login screen that closes after the tap counts as proof the phone and password are
     * accepted.
     */
    static void logInWith(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_edittext, phone);
        type(login, R.id.login_psd_edittext, password);
        click(login, R.id.login_btn);
        waitFor("a login with " + password, login::isFinishing);
    }

    @Test
    public void aForgottenPasswordIsRecoveredThroughThePhone() {
        LoginActivity login = open(LoginActivity.class);
        clickText(login.getWindow().getDecorView(), "忘记密码？");
        PhoneBindActivity bind = follow(PhoneBindActivity.class);
        type(bind, R.id.phone_edittext, "13800000001");
        enterCode(bind, "13800000001");
        click(bind, R.id.phone_bind_btn);
        PasswordSettingActivity password = follow(PasswordSettingActivity.class);
        type(password, R.id.psd_edittext, "abcdef");
        type(password, R.id.psd_confirm_edittext, "abcdef");
        click(password, R.id.btn_ok);
        waitFor("the new password", password::isFinishing);
        // After recovery the session already holds the account tied to the phone.
        assertEquals("小雨妈妈", UserSession.getInstance().getUserVO().getMmUserName());
        logInWith("13800000001", "abcdef");
    }

    @Test
    public void thePasswordIsChangedFromTheProfile() {
        logIn("13800000001");
        SettingActivity setting = open(SettingActivity.class);
        clickText(setting.getWindow().getDecorView(), "个人资料");
        UpdatePersonalInfoActivity info = follow(UpdatePersonalInfoActivity.class);
        clickText(info.getWindow().getDecorView(), "修改密码");
        PasswordSettingActivity password = follow(PasswordSettingActivity.class);
        // The change from the profile needs the old password as well as the new one twice.
        type(password, R.id.original_psd_edittext, "123456");
        type(password, R.id.psd_edittext, "654321");
        type(password, R.id.psd_confirm_edittext, "654321");
        click(password, R.id.btn_ok);
        waitFor("the change", password::isFinishing);
        logInWith("13800000001", "654321");
    }

    @Test
    public void aMismatchOrAWrongOldPasswordIsRefused() {
        logIn("13800000001");
        // Opened directly with psdSettingType 1, the mode that shows the old-password field filled
        // below.
        PasswordSettingActivity password = open(PasswordSettingActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), PasswordSettingActivity.class).putExtra("psdSettingType", 1));
        type(password, R.id.original_psd_edittext, "123456");
        type(password, R.id.psd_edittext, "654321");
        type(password, R.id.psd_confirm_edittext, "654322");
        click(password, R.id.btn_ok);
        // A mismatch is caught on the device, so the message is there at once without a wait.
        assertEquals("两次输入的密码须一致", shownMessage(password));
        type(password, R.id.original_psd_edittext, "1234567");
        // The confirmation is set to match again, so only the wrong old password is left for the
        // server to refuse.
        type(password, R.id.psd_confirm_edittext, "654321");
        click(password, R.id.btn_ok);
        waitFor("the answer", () -> "原密码错误".equals(shownMessage(password)));
        assertFalse(password.isFinishing());
    }

    @Test
    public void theBoundPhoneIsChanged() {
        logIn("13800000001");
        UpdatePersonalInfoActivity info = open(UpdatePersonalInfoActivity.class);
        clickText(info.getWindow().getDecorView(), "手机");
        PhoneChangeActivity change = follow(PhoneChangeActivity.class);
        type(change, R.id.original_phone_edittext, "13800000001");
        type(change, R.id.phone_edittext, "13900000011");
        enterCode(change, "13900000011");
        // A label of 5 and one more digit plus 秒 means 50 to 59 seconds are left; the code button
        // must not be clickable meanwhile.
        waitFor("the countdown", () -> change.codeButton.getText().toString().matches("5\\d秒"));
        assertFalse(change.codeButton.isClickable());
        click(change, R.id.btn_ok);
        waitFor("the change", change::isFinishing);
        assertEquals("13900000011", UserSession.getInstance().getUserVO().getMmUserTelphone());
        // The new phone logs in with the unchanged password 123456.
        logInWith("13900000011", "123456");
    }

    @Test
    public void aWrongOldPhoneIsRefusedAndAThirdPartyUserBindsAPhone() {
        logIn("13800000001");
        PhoneChangeActivity change = open(PhoneChangeActivity.class);
        // 13800000002 is not this user's phone, so the server refuses the change after the code is
        // sent.
        type(change, R.id.original_phone_edittext, "13800000002");
        type(change, R.id.phone_edittext, "13900000011");
        enterCode(change, "13900000011");
        click(change, R.id.btn_ok);
        waitFor("the answer", () -> "原手机号不正确".equals(shownMessage(change)));

        LoginActivity qq = open(LoginActivity.class);
        // A third-party login; the profile then names its login type, and its phone row leads to
        // the bind screen with tips shown.
        click(qq, R.id.qq_login_btn);
        waitFor("the QQ login", qq::isFinishing);
        UpdatePersonalInfoActivity info = open(UpdatePersonalInfoActivity.class);
        assertEquals("QQ登录", info.loginTypeView.getText().toString());
        clickText(info.getWindow().getDecorView(), "手机");
        PhoneBindActivity bind = follow(PhoneBindActivity.class);
        assertEquals(View.VISIBLE, bind.findViewById(R.id.phone_bind_tips).getVisibility());
        type(bind, R.id.phone_edittext, "13900000012");
        enterCode(bind, "13900000012");
        click(bind, R.id.phone_bind_btn);
        PasswordSettingActivity password = follow(PasswordSettingActivity.class);
        type(password, R.id.psd_edittext, "abcdef");
        type(password, R.id.psd_confirm_edittext, "abcdef");
        click(password, R.id.btn_ok);
        waitFor("the binding", password::isFinishing);
        // Binding keeps the third-party nickname and adds a password, so the new phone and
        // password then log in.
        assertEquals("QQ用户", UserSession.getInstance().getUserVO().getMmUserNickname());
        logInWith("13900000012", "abcdef");
    }
}
