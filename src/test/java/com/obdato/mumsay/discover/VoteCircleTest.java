/*
 * Browses vote circles, opened either straight by topic id or through the poll card's 更多投票. The
 * tests check the circle's header and the first poll on the 最新 and 最热 tabs. They also check that
 * paging stops at the last page, that following toggles what the backend records, and that a
 * failed first load offers 重新加载.
 */
package com.obdato.mumsay.discover;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.VoteVO;

import java.net.URI;

import mumsay.backend.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job: browse a vote circle, its newest (最新) and its most voted (最热) polls. */
public class VoteCircleTest extends PollTestCase {

    /**
     * Passes the topic id as a String extra, as the circle screen reads it.
     */
    static VoteListActivity circle(String topicId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteListActivity.class);
        return open(VoteListActivity.class, intent.putExtra("topicId", topicId));
    }

    static ListView list(VoteListActivity circle) {
        // The list is looked up on the pager's current page, so it follows whichever tab is
        // selected.
        return currentPage(circle.findViewById(R.id.moretab_viewPager)).findViewById(R.id.fragment_listview);
    }

    static String first(VoteListActivity circle) {
        // Reads the first row the list holds as a child, that is, the top visible row.
        return ((TextView) list(circle).getChildAt(0).findViewById(R.id.item_content)).getText().toString();
    }

    @Test
    public void theNewestPollsThenTheMostVoted() {
        VoteListActivity circle = voteCircle("13800000001");
        assertEquals("妈妈投票", ((TextView) circle.findViewById(R.id.title_text)).getText().toString());
        assertEquals("4", ((TextView) circle.findViewById(R.id.comment_text)).getText().toString());
        assertEquals("宝宝晚上几点睡？", first(circle));

        clickText(circle.getWindow().getDecorView(), "最热");
        assertEquals("母乳还是奶粉？", first(circle));
        assertEquals("18人参加投票", count(poll(circle, "母乳还是奶粉？")));
    }

    @Test
    public void pagingStopsAtTheLastPage() {
        // Twelve extra polls make the circle longer than one page.
        for (int i = 1; i <= 12; i++) {
            backend("saveVote", "mmUserId", "3", "voteContent", "投票" + i, "voteValue1", "是", "voteValue2", "否");
        }
        logIn("13800000003");
        VoteListActivity circle = circle("6");
        ListView list = list(circle);
        // The first page holds ten polls, plus one footer row that offers more.
        waitFor("the first page", () -> list.getCount() == 10 + 1);
        assertEquals(1, list.getFooterViewsCount());

        // Selecting row 9, the last poll of the first page, brings the list's end into view and
        // starts the next page.
        list.setSelection(9);
        // After the second page the list holds 16 rows and no footer, so the second page was short
        // and counts as the last.
        waitFor("the last page", () -> list.getCount() == 16);
        assertEquals(0, list.getFooterViewsCount());
        assertEquals("备孕期间还喝咖啡吗？", ((VoteVO) list.getItemAtPosition(15)).getMmVoteContent());
    }

    @Test
    public void followingTheCircleTogglesWithTheBackend() {
        logIn("13800000001");
        VoteListActivity circle = circle("6");
        click(circle, R.id.collect_btn);
        assertEquals("关注成功", shownMessage(circle));
        // The backend answers the JSON string "1" while the user follows the topic and "0" after
        // unfollowing.
        assertEquals("\"1\"", backend("checkTopicsCollect", "mmUserId", "1", "ooTopicId", "6"));
        click(circle, R.id.collect_btn);
        assertEquals("取消关注", shownMessage(circle));
        assertEquals("\"0\"", backend("checkTopicsCollect", "mmUserId", "1", "ooTopicId", "6"));
    }

    @Test
    public void aFailedLoadOffersToReload() {
        logIn("13800000001");
        // With the server stopped, the circle's first load fails.
        server.stop();
        VoteListActivity circle = circle("6");
        waitFor("the reload button", () -> shows(circle.getWindow().getDecorView(), "重新加载"));

        // Restarting on the same port keeps the base URL that the app already uses valid.
        server = BackendServer.start(URI.create(server.getBaseUrl()).getPort());
        // The reload button sits on the current tab's page.
        clickText(currentPage(circle.findViewById(R.id.moretab_viewPager)), "重新加载");
        waitFor("the polls", () -> poll(circle, "宝宝晚上几点睡？") != null);
    }
}
