package com.obdato.mumsay.discover;

import static org.junit.Assert.assertNotNull;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.message.MessageListActivity;
import com.obdato.mumsay.message.MyMessageActivity;

/** The ways to the polls that the poll tests share. */
abstract class PollTestCase extends AppTestCase {

    /** Logs in, starts the app and opens 圈圈 on its 热门 tab, scrolled to the poll card. */
    static MainActivity hotTab(String phone) {
        onWifi();
        logIn(phone);
        MainActivity main = open(MainActivity.class);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        settle(300);
        clickText(main.getWindow().getDecorView(), "热门");
        ViewPager pager = main.findViewById(R.id.moretab_viewPager);
        waitFor("the posts", () -> currentPage(pager).findViewById(R.id.fragment_listview) != null);
        ListView list = currentPage(pager).findViewById(R.id.fragment_listview);
        waitFor("the posts", () -> list.getAdapter() != null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof BlogVO && ((BlogVO) item).getVoteVO() != null) {
                list.setSelection(i);
            }
        }
        settle(300);
        return main;
    }

    /** From the start to the vote circle of the 热门 tab's poll card (its 更多投票). */
    static VoteListActivity voteCircle(String phone) {
        clickText(hotTab(phone).getWindow().getDecorView(), "更多投票");
        VoteListActivity circle = follow(VoteListActivity.class);
        waitFor("the polls", () -> poll(circle, "宝宝晚上几点睡？") != null);
        return circle;
    }

    /** Logs in and opens the poll of the newest of the user's vote messages (我的消息, 投票). */
    static VoteDetailActivity pollPage(String phone, String content) {
        logIn(phone);
        MyMessageActivity messages = open(MyMessageActivity.class);
        clickText(messages.getWindow().getDecorView(), "投票");
        ListView list = follow(MessageListActivity.class).findViewById(R.id.fragment_listview);
        waitFor("the vote messages", () -> list.getChildCount() > 0);
        list.performItemClick(list.getChildAt(0), 0, 0);
        VoteDetailActivity page = follow(VoteDetailActivity.class);
        waitFor("the poll", () -> poll(page.getWindow().getDecorView(), content) != null);
        return page;
    }

    /** The pager's current page. */
    static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no current page");
    }

    /** The poll with the content on the screen's current tab, scrolled to (its card's views), or null. */
    static View poll(VoteListActivity circle, String content) {
        View page = currentPage(circle.findViewById(R.id.moretab_viewPager));
        ListView list = page.findViewById(R.id.fragment_listview);
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (content.equals(((VoteVO) list.getAdapter().getItem(i)).getMmVoteContent())) {
                list.setSelection(i);
                settle(100);
            }
        }
        return poll(page, content);
    }

    /** The poll with the content under root (its card's views), or null. */
    static View poll(View root, String content) {
        if (root.getId() == R.id.item_content && content.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = poll(((ViewGroup) root).getChildAt(i), content);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What an option of the poll shows beside it: its percentage once voted, else null. */
    static String percent(View poll, String option) {
        ViewGroup options = poll.findViewById(R.id.vote_option_layout);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView text = options.getChildAt(i).findViewById(R.id.option_text);
            if (option.equals(text.getText().toString())) {
                View percent = options.getChildAt(i).findViewById(R.id.option_percent);
                return percent.isShown() ? ((TextView) percent).getText().toString() : null;
            }
        }
        throw new AssertionError("no option " + option);
    }

    /** Whether the option is marked as the user's choice. */
    static boolean chosen(View poll, String option) {
        ViewGroup options = poll.findViewById(R.id.vote_option_layout);
        for (int i = 0; i < options.getChildCount(); i++) {
            if (option.equals(((TextView) options.getChildAt(i).findViewById(R.id.option_text)).getText().toString())) {
                return options.getChildAt(i).findViewById(R.id.option_mark).isShown();
            }
        }
        throw new AssertionError("no option " + option);
    }

    static String count(View poll) {
        TextView count = poll.findViewById(R.id.vote_count_textview);
        assertNotNull(count);
        return count.getText().toString();
    }
}
