/*
 * Sends feedback from the 意见反馈 screen by typing into its text box and tapping the action bar
 * button. The server's feedback table must hold a valid text afterwards, and stays "[]" when the
 * text is empty, blank or too short.
 */
package com.obdato.mumsay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.R;

import org.junit.Test;

/** 意见反馈: the user's feedback reaches the backend; too short a text is refused. */
public class FeedbackTest extends AppTestCase {

    private static void submit(OpinionActivity screen, String text) {
        type(screen, R.id.oponion_edittext, text);
        tap(screen.findViewById(R.id.actionbar_right_text));
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        logIn("13800000001");
        MyPageTest.tapRow(MyPageTest.myPage(), 8);
        OpinionActivity screen = follow(OpinionActivity.class);
        submit(screen, "希望增加孕期食谱");
        waitFor("the screen to close", screen::isFinishing);
        assertTrue(server.table("feedback").contains("希望增加孕期食谱"));
    }

    @Test
    public void anEmptyOrShortTextIsNotSent() {
        logIn("13800000001");
        OpinionActivity screen = open(OpinionActivity.class);
        // Empty, blank, and two characters with a trailing space; after each one the submit button
        // must be disabled.
        for (String text : new String[] {"", "   ", "好用 "}) {
            submit(screen, text);
            assertFalse(screen.findViewById(R.id.actionbar_right_text).isEnabled());
        }
        // Settling lets any late request, toast or close show up before the test asserts that none
        // happened.
        settle(500);
        assertFalse(screen.isFinishing());
        assertNull(shownMessage(screen));
        assertEquals("[]", server.table("feedback"));
    }
}
