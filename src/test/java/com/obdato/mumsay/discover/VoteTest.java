/*
 * Votes in a poll from the poll card of 圈圈, from a vote circle and from the poll's own page. After
 * a vote, the card shows the new count, rounded percentages and the chosen mark. The backend
 * refuses a second vote by the same user.
 */
package com.obdato.mumsay.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.obdato.mumsay.R;

import org.junit.Test;

/** Job: vote in a poll (the poll card of 圈圈, a vote circle's list, the poll's own page). */
public class VoteTest extends PollTestCase {

    @Test
    public void aVoteInThePollCardIsCountedAndShowsTheShares() {
        View root = hotTab("13800000002").getWindow().getDecorView();
        View card = poll(root, "宝宝晚上几点睡？");
        // Before the user votes, no percentage shows.
        assertNull(percent(card, "8点前"));

        clickText(card, "8点前");
        waitFor("the counts", () -> count(card).equals("18人参加投票"));
        // 6, 9 and 3 of 18
        assertEquals("33%", percent(card, "8点前"));
        assertEquals("50%", percent(card, "8点到10点"));
        assertEquals("17%", percent(card, "10点以后"));
        assertTrue(chosen(card, "8点前"));
        // The backend records the first option as this user's choice, A.
        assertTrue(backend("fetchSingleVote", "mmUserId", "2", "mmVoteId", "1").contains("\"selfVote\":\"A\""));
        // voted: the options take no second vote
        ViewGroup options = card.findViewById(R.id.vote_option_layout);
        // After the vote, no option row has a click listener left.
        for (int i = 0; i < options.getChildCount(); i++) {
            assertFalse(options.getChildAt(i).hasOnClickListeners());
        }
    }

    @Test
    public void aVoteOnThePollsPageFromAVoteMessage() {
        VoteDetailActivity page = pollPage("13800000001", "待产包准备了吗？");
        View poll = poll(page.getWindow().getDecorView(), "待产包准备了吗？");

        clickText(poll, "还没开始");
        waitFor("the counts", () -> count(poll).equals("11人参加投票"));
        // 4 and 7 of 11
        assertEquals("36%", percent(poll, "早就准备好了"));
        assertEquals("64%", percent(poll, "还没开始"));
        assertTrue(chosen(poll, "还没开始"));
    }

    @Test
    public void aSecondVoteIsRefused() {
        VoteListActivity circle = voteCircle("13800000002");
        View newest = poll(circle, "宝宝晚上几点睡？");
        clickText(newest, "10点以后");
        waitFor("the vote", () -> count(newest).equals("18人参加投票"));
        // The option went from 3 of 17 to 4 of 18, which is 22.2%.
        assertEquals("22%", percent(newest, "10点以后"));

        // 最热 still shows the poll as it was before the vote: the backend refuses the second vote
        clickText(circle.getWindow().getDecorView(), "最热");
        View hottest = poll(circle, "宝宝晚上几点睡？");
        clickText(hottest, "8点前");
        assertEquals("您已经投过票了", shownMessage(circle));
        // The stale card still reads 17 because the refused vote changes nothing on it.
        assertEquals("17人参加投票", count(hottest));
        assertNull(percent(hottest, "8点前"));
    }
}
