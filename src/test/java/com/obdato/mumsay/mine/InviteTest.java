/*
 * Covers both invite screens: the user's own code (shown as six digits, copied to the clipboard,
 * shared by SMS), and entering a friend's code. A code is taken only once, after which the menu
 * row hides its entry and stops opening the screen. Short codes are stopped locally; unknown ones
 * are refused by the server.
 */
package com.obdato.mumsay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 邀请好友 (my code: shown, copied, shared) and 提交邀请码 (a friend's code). */
public class InviteTest extends AppTestCase {

    private static void submit(FriendInviteActivity screen, String code) {
        type(screen, R.id.editname_edittext, code);
        tap(screen.findViewById(R.id.actionbar_right_text));
    }

    @Test
    public void myInviteCodeIsShownCopiedAndShared() {
        logIn("13800000001");
        MyPageTest.tapRow(MyPageTest.myPage(), 7);
        InviteFriendActivity screen = follow(InviteFriendActivity.class);
        // The last digit view filling in is the sign that the code has loaded.
        waitFor("my code", () -> "1".equals(((TextView) screen.findViewById(R.id.textview6)).getText().toString()));
        StringBuilder digits = new StringBuilder();
        // The six digit views are read in order textview1 to textview6, so "100001" needs every
        // digit in its place.
        for (int id : new int[] {R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4, R.id.textview5, R.id.textview6}) {
            digits.append(((TextView) screen.findViewById(id)).getText());
        }
        assertEquals("100001", digits.toString());

        click(screen, R.id.copy_btn);
        assertEquals("复制成功", shownMessage(screen));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getText().toString().contains("填我的邀请码100001"));

        // The share dialog's SMS button must start an activity whose sms_body carries the same
        // invitation text that was copied.
        tap(screen.findViewById(R.id.actionbar_right_text));
        ShadowDialog.getLatestDialog().findViewById(R.id.share_msg_btn).performClick();
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(sms.getStringExtra("sms_body").contains("填我的邀请码100001"));
    }

    @Test
    public void aFriendsCodeIsTakenOnceThenItsRowIsGone() {
        logIn("13800000001");
        MainActivity main = MyPageTest.myPage();
        MyPageTest.tapRow(main, 6);
        FriendInviteActivity screen = follow(FriendInviteActivity.class);
        // 100002 is another user's code; accepting it closes the screen.
        submit(screen, "100002");
        waitFor("the screen to close", screen::isFinishing);

        MainActivity again = MyPageTest.myPage();
        ViewGroup row = (ViewGroup) ((ViewGroup) again.findViewById(R.id.personal_bottom_layout)).getChildAt(6);
        // Once a code is taken, the row's second child is hidden, and tapping the row must start
        // nothing.
        waitFor("the row's entry to go", () -> row.getChildAt(1).getVisibility() == View.GONE);
        row.performClick();
        settle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aShortOrUnknownCodeIsRefused() {
        logIn("13800000001");
        FriendInviteActivity screen = open(FriendInviteActivity.class);
        // Five digits keep the button disabled, and no message is shown because nothing is sent.
        submit(screen, "10000");
        assertFalse(screen.findViewById(R.id.actionbar_right_text).isEnabled());
        assertNull(shownMessage(screen));
        submit(screen, "999999");
        waitFor("the refusal", () -> "邀请码不正确".equals(shownMessage(screen)));
        // After the server's refusal the screen must still be open even 1.5 seconds later.
        settle(1500);
        assertFalse(screen.isFinishing());
    }
}
