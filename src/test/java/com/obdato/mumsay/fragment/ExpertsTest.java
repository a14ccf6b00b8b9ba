/*
 * Drives the subscription screens through the app's own views under Robolectric. Each test logs in
 * a seed account, opens a screen, clicks views found by id or by the name in a row, and checks
 * labels, shown messages, started intents and the backend's querySubscribePersons answer. The
 * helpers share no state: subscribeTab switches the feed to its second tab and returns the
 * fragment once it has loaded, row finds a list child by its user_name text, and button reads that
 * row's tv_attention label. The last test hands the expert screen's result back to the feed, so
 * the feed's own row can show the new state.
 */
package com.obdato.mumsay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.ManagerSubscibeActivity;
import com.obdato.mumsay.MoreArticleActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageArticleDetailActivity;
import com.obdato.mumsay.article.AuthorHomeActivity;

import org.junit.Test;

/** Experts: the 订阅 tab of 妈妈学堂, 管理订阅, and an expert's page. */
public class ExpertsTest extends AppTestCase {

    /** The 订阅 tab of the feed screen, loaded. */
    private static FragmentSubscibe subscribeTab(MoreArticleActivity feed) {
        // The indicator's first child holds the tab views, and index 1 is the second tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) feed.findViewById(R.id.moretab_indicator)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        FragmentSubscibe tab = ArticleFeedTest.page(feed, FragmentSubscibe.class);
        // Either outcome of the first load satisfies the wait: an adapter when there are articles,
        // or the no-data view when there are none.
        waitFor("the 订阅 tab", () -> tab.newsAdapter != null || tab.noDataView != null);
        return tab;
    }

    /**
     * Scans only the list's current child views, so a row that is not laid out is not found; a
     * miss fails the test with the name in the message instead of returning null.
     */
    private static View row(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = row.findViewById(R.id.user_name);
            // Children without a user_name view are skipped rather than failing on null.
            if (text != null && name.equals(text.getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row of " + name);
    }

    /**
     * Assumes the row has a tv_attention view; its text is the subscribe state the tests compare,
     * such as 订阅 or 已订阅.
     */
    private static String button(View row) {
        return ((TextView) row.findViewById(R.id.tv_attention)).getText().toString();
    }

    @Test
    public void withoutSubscriptionsTheTabRecommendsExpertsAndShowsTheArticlesOfOneSubscribed() throws Exception {
        // This account starts without subscriptions, so the tab shows its no-data view with three
        // recommended experts.
        logIn("13800000003");
        MoreArticleActivity feed = open(MoreArticleActivity.class);
        FragmentSubscibe tab = subscribeTab(feed);
        assertTrue(shows(tab.noDataView, "你还没有订阅任何专家"));
        assertEquals(3, tab.recommendContainer.getChildCount());

        // The row is kept so that the wait below can read its button after the server answers the
        // click.
        View wangFang = row(tab.recommendContainer, "王芳");
        wangFang.findViewById(R.id.tv_attention).performClick();
        waitFor("the subscription", () -> "已订阅".equals(button(wangFang)));
        assertEquals("订阅成功", shownMessage(feed));
        // Asking the backend for user 3's list checks that the click reached the server, not just
        // that the label changed.
        assertTrue(backend("querySubscribePersons", "mmUserId", "3").contains("王芳"));

        // a pull-down that the server refuses ends, so the next one loads
        com.sun.net.httpserver.HttpServer refusing = refusingBackend();
        tab.emptyRefreshView.headerRefreshing();
        waitFor("the refusal", () -> !tab.loading);
        // The refusing server is stopped and the backend property set back to the test server, so
        // the second pull-down reaches the seed data.
        refusing.stop(0);
        System.setProperty("mumsay.backend", server.getBaseUrl());

        // pulled down, the tab shows her articles
        tab.emptyRefreshView.headerRefreshing();
        waitFor("her articles", () -> tab.newsAdapter != null);
        // Three articles, all from the one expert just subscribed.
        assertEquals(3, tab.newsList.size());
        assertTrue(shows(tab.listView, "孕期失眠怎么办"));
    }

    @Test
    public void anotherGroupOfRecommendedExpertsWrapsAroundAfterTheLast() {
        logIn("13800000003");
        FragmentSubscibe tab = subscribeTab(open(MoreArticleActivity.class));
        tab.noDataView.findViewById(R.id.tv_switch_group).performClick();
        // The second group holds one expert, so a child count of 1 marks the switch; the next
        // click returns to the three-expert first group, which shows the groups wrap around.
        waitFor("the second group", () -> tab.recommendContainer.getChildCount() == 1);
        row(tab.recommendContainer, "陈晓");
        tab.noDataView.findViewById(R.id.tv_switch_group).performClick();
        waitFor("the first group again", () -> tab.recommendContainer.getChildCount() == 3);
        row(tab.recommendContainer, "王芳");
    }

    @Test
    public void managingSubscriptionsUnsubscribesOneAndSubscribesARecommendedOne() {
        // Account 1 starts with subscriptions, so its manage screen lists them labelled 已订阅.
        logIn("13800000001");
        MainActivity main = open(MainActivity.class);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab index 2 holds the tv_subscibe entry, and the wait covers that tab's views being
        // created.
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        waitFor("my page", () -> main.findViewById(R.id.tv_subscibe) != null);
        click(main, R.id.tv_subscibe);
        ManagerSubscibeActivity manager = follow(ManagerSubscibeActivity.class);
        waitFor("my experts", () -> manager.findViewById(R.id.tv_attention) != null);
        ViewGroup mine = (ViewGroup) manager.findViewById(R.id.fragment_listview);
        assertEquals("已订阅", button(row(mine, "王芳")));

        // On the manage screen, the button of a subscribed row unsubscribes; the backend list is
        // then checked for the removal.
        row(mine, "张敏").findViewById(R.id.tv_attention).performClick();
        waitFor("the unsubscription", () -> "取消订阅成功".equals(shownMessage(manager)));
        assertFalse(backend("querySubscribePersons", "mmUserId", "1").contains("张敏"));

        // Same indicator layout as the feed: the second tab lists the recommended experts.
        ViewGroup tabViews = (ViewGroup) ((ViewGroup) manager.findViewById(R.id.moretab_indicator)).getChildAt(0);
        tabViews.getChildAt(1).performClick();
        // The filter on subscribeType 1 picks the recommended-experts instance; get() throws
        // NoSuchElementException if no such fragment has been added yet.
        FragmentExpertSubscibe others = (FragmentExpertSubscibe) manager.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentExpertSubscibe && ((FragmentExpertSubscibe) f).subscribeType == 1)
                .findFirst().get();
        waitFor("the recommended experts", () -> others.adapter != null);
        View liJing = row(others.listView, "李静");
        assertEquals("订阅", button(liJing));
        liJing.findViewById(R.id.tv_attention).performClick();
        // No message is checked here; success is read from the backend's list for user 1.
        waitFor("the subscription", () -> backend("querySubscribePersons", "mmUserId", "1").contains("李静"));
    }

    @Test
    public void anExpertsPageShowsTheirArticlesAndItsSubscriptionComesBackToTheList() {
        logIn("13800000003");
        MoreArticleActivity feed = open(MoreArticleActivity.class);
        FragmentSubscibe tab = subscribeTab(feed);
        View wangFang = row(tab.recommendContainer, "王芳");
        // A click on the row itself, not on its button, opens the expert's page. The started
        // intent is used twice: once to open that page and once to route its result back.
        wangFang.performClick();
        Intent started = startedIntent(AuthorHomeActivity.class);
        AuthorHomeActivity expert = open(AuthorHomeActivity.class, started);
        waitFor("her page", () -> expert.findViewById(R.id.item_news_title) != null);
        assertEquals("王芳", ((TextView) expert.findViewById(R.id.tv_bar_title)).getText().toString());
        assertEquals("已有1203人订阅", ((TextView) expert.findViewById(R.id.rss_count_textview)).getText().toString());
        ListView articles = expert.findViewById(R.id.listview);
        assertTrue(shows(articles, "孕晚期数胎动的方法"));
        // her details are the list's first row
        articles.performItemClick(articles.getChildAt(1), 1, 0);
        assertEquals("102", startedIntent(WebPageArticleDetailActivity.class).getStringExtra("articleId"));

        click(expert, R.id.subscibe_btn);
        waitFor("the subscription", () -> "已订阅".equals(((TextView) expert.findViewById(R.id.subscibe_btn)).getText().toString()));
        assertEquals("订阅成功", shownMessage(expert));

        expert.onBackPressed();
        // Robolectric does not pass results between activities by itself, so the expert screen's
        // result code and intent are delivered to the feed under the intent that started it.
        shadowOf(feed).receiveResult(started, shadowOf(expert).getResultCode(), shadowOf(expert).getResultIntent());
        assertEquals("已订阅", button(wangFang));
    }
}
