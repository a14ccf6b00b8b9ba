/*
 * Drives the message hub through the app's own screens against the test server: the unread badges,
 * the like and notice lists, and the screen a push extra opens. Each test logs in with the same
 * phone, opens a screen, and hands follow the class the last tap should lead to. Lists and
 * counters only fill in after a wait, so each check first polls with waitFor and then asserts the
 * rest directly.
 */
package com.obdato.mumsay.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.discover.VoteDetailActivity;
import com.obdato.mumsay.quanquan.BlogDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 消息: the unread counts, the lists of likes, comments, votes and notices, and a push's target. */
public class MessagesTest extends AppTestCase {

    /** The unread count a badge of the message hub shows, or "" when it is hidden. */
    private static String badge(TextView count) {
        // A hidden badge reads as "" whatever text it still holds, so a cleared count compares
        // equal to "" even if the view keeps an old "2".
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    private static void tapItem(ListView list, int position) {
        // The row's view, position and id are all the same index; getChildAt counts only laid-out
        // rows, so the position must be one that is on screen.
        list.performItemClick(list.getChildAt(position), position, position);
        settle(100);
    }

    @Test
    public void unreadLikesAreCountedListedAndOpened() {
        logIn("13800000001");
        MainActivity main = open(MainActivity.class);
        // Tab index 2 is the 我的 tab; its unread dot must show before the tab is opened, or the
        // counts below were never fetched.
        View myTab = ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(2);
        waitFor("the unread dot", () -> myTab.findViewById(R.id.imageview_point).getVisibility() == View.VISIBLE);
        myTab.performClick();
        settle(300);
        // On the 我的 tab the action bar's back button is the way into the message hub.
        tap(main.findViewById(R.id.actionbar_back));
        MyMessageActivity hub = follow(MyMessageActivity.class);
        // Only the like badge is waited on; the other three are read right after it without a wait
        // of their own.
        waitFor("the counts", () -> "2".equals(badge(hub.zanCountView)));
        assertEquals("3", badge(hub.noticeCountView));
        assertEquals("2", badge(hub.commentCountView));
        assertEquals("2", badge(hub.voteCountView));

        clickText(hub.getWindow().getDecorView(), "赞");
        MessageListActivity likes = follow(MessageListActivity.class);
        waitFor("the likes", () -> shows(likes.getWindow().getDecorView(), "备孕的阿莲"));
        assertTrue(shows(likes.getWindow().getDecorView(), "豆豆妈"));
        tapItem(likes.listView, 0);
        // The first like belongs to the post with id "1", which the tap must pass as blogId.
        assertEquals("1", startedIntent(BlogDetailActivity.class).getStringExtra("blogId"));

        // Calling onResume directly stands in for returning to the hub, which refetches the
        // counts; reading the likes clears only the like badge, and the comment badge stays at 2.
        hub.onResume();
        waitFor("the likes read", () -> "".equals(badge(hub.zanCountView)));
        assertEquals("2", badge(hub.commentCountView));
    }

    @Test
    public void noticesAreListedAndOneWithAPageOpensIt() {
        logIn("13800000001");
        MyMessageActivity hub = open(MyMessageActivity.class);
        clickText(hub.getWindow().getDecorView(), "通知");
        NoticeListActivity notices = follow(NoticeListActivity.class);
        View root = notices.getWindow().getDecorView();
        waitFor("the notices", () -> shows(root, "系统维护通知") && shows(root, "圈圈新功能") && shows(root, "欢迎来到妈咪说"));
        ListView list = root.findViewById(R.id.fragment_listview);
        // Every visible notice is tapped; only the one with a page is expected to start the web
        // page screen, with the notice2 file's url.
        for (int i = 0; i < list.getChildCount(); i++) {
            tapItem(list, i);
        }
        Intent web = startedIntent(WebPageActivity.class);
        assertEquals(server.getBaseUrl() + "files/notice2.html", web.getStringExtra("web_url"));
    }

    @Test
    public void aVotePushOpensMyVoteMessages() {
        logIn("13800000001");
        // pushType 3 on the launch intent sends the main screen straight to the vote message list.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("pushType", 3);
        open(MainActivity.class, push);
        MessageListActivity votes = follow(MessageListActivity.class);
        waitFor("the vote messages", () -> shows(votes.getWindow().getDecorView(), "参与了你的投票: 还没开始"));
        tapItem(votes.listView, 0);
        assertEquals("2", startedIntent(VoteDetailActivity.class).getStringExtra("voteId"));
    }
}
