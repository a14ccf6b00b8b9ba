/*
 * Drives the push-settings screen, MessagePushActivity, through Robolectric. Each test logs in
 * seed account 1 and flips a switch row. It then polls the backend's getPushState until the change
 * is saved, and reopens the screen to check the state comes back. Toggles are read only after
 * switchStates is non-empty.
 */
package com.obdato.mumsay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;

import org.junit.Test;

/** 消息通知: each switch is saved on the backend and shown again the next time. */
public class PushPreferencesTest extends AppTestCase {

    /**
     * The rows are the children of the scroll view's single content child, with the main switch at
     * index 0; the cast assumes that child is a ViewGroup.
     */
    private static ViewGroup rows(MessagePushActivity screen) {
        return (ViewGroup) screen.scrollView.getChildAt(0);
    }

    private static ToggleButton toggle(MessagePushActivity screen, int row) {
        return rows(screen).getChildAt(row).findViewById(R.id.item_toggle);
    }

    /**
     * Finishing and opening a fresh instance makes the screen load its states again rather than
     * keep the old views; the wait covers that load.
     */
    private static MessagePushActivity reopen(MessagePushActivity screen) {
        screen.finish();
        MessagePushActivity again = open(MessagePushActivity.class);
        waitFor("the switches", () -> !again.switchStates.isEmpty());
        return again;
    }

    @Test
    public void aSwitchTurnedOffStaysOff() {
        logIn("13800000001");
        MainActivity main = MyPageTest.myPage();
        tap(main.findViewById(R.id.actionbar_right_text));
        SettingActivity settings = follow(SettingActivity.class);
        clickText(settings.getWindow().getDecorView(), "消息设置");
        MessagePushActivity screen = follow(MessagePushActivity.class);
        waitFor("the switches", () -> !screen.switchStates.isEmpty());
        // Row 1 starts on for this account, so one click turns it off; its saved field is
        // mmPraiseState.
        assertTrue(toggle(screen, 1).isChecked());

        toggle(screen, 1).performClick();
        // Waiting for the saved value keeps the reopen below from racing the save.
        waitFor("the switch saved", () -> backend("getPushState", "mmUserId", "1").contains("\"mmPraiseState\":0"));
        MessagePushActivity again = reopen(screen);
        assertFalse(toggle(again, 1).isChecked());
        // Row 2 stays on, so only the clicked switch changed.
        assertTrue(toggle(again, 2).isChecked());
    }

    @Test
    public void theMainSwitchHidesTheOthers() {
        logIn("13800000001");
        MessagePushActivity screen = open(MessagePushActivity.class);
        waitFor("the switches", () -> !screen.switchStates.isEmpty());
        toggle(screen, 0).performClick();
        // Row 1 is hidden at once, before the save reaches the backend.
        assertEquals(View.GONE, rows(screen).getChildAt(1).getVisibility());
        waitFor("the switch saved", () -> backend("getPushState", "mmUserId", "1").contains("\"mmPushState\":0"));

        MessagePushActivity again = reopen(screen);
        assertFalse(toggle(again, 0).isChecked());
        // Row 5 is hidden on reopening too, so the hiding follows the loaded main state and not
        // only a click.
        assertEquals(View.GONE, rows(again).getChildAt(5).getVisibility());
        toggle(again, 0).performClick();
        assertEquals(View.VISIBLE, rows(again).getChildAt(5).getVisibility());
    }
}
