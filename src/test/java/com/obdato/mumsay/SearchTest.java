/*
 * Exercises search from the home bar, the school feed and the search page. It covers keyword
 * search across four result kinds, hot words, history, recommended labels, and paging on scroll.
 * tapRow finds a row by its text the way a user would, scrolling the list in half-height steps,
 * and most tests check the started intent rather than opening the target page. searchPage logs in
 * and opens SearchFlagActivity, the shared starting point. History is read back through
 * PrefsHelper to confirm what a search stores or clears.
 */
package com.obdato.mumsay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.obdato.mumsay.fragment.ArticleFeedTest;
import com.obdato.mumsay.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Search: by keyword, recommended label, hot word or history; results paged on scroll. */
public class SearchTest extends AppTestCase {

    /** Taps the row of a list that shows the text, scrolling down to it as a finger does. */
    private static void tapRow(AbsListView list, String text) {
        // Tries up to ten half-list scrolls before failing. Each pass checks only the rows
        // currently laid out as children.
        for (int scrolls = 0; scrolls < 10; scrolls++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    // Child indexes count from the first visible row, so the adapter position adds
                    // getFirstVisiblePosition. For example, child 2 with row 5 first visible is
                    // position 7.
                    int position = list.getFirstVisiblePosition() + i;
                    list.performItemClick(list.getChildAt(i), position, list.getItemIdAtPosition(position));
                    return;
                }
            }
            // Scrolling half the height means a row cut off at the bottom is seen on the next
            // pass. settle lets the new rows be laid out.
            list.scrollListBy(list.getHeight() / 2);
            settle(100);
        }
        throw new AssertionError("no row shows " + text);
    }

    private static SearchFlagActivity searchPage() {
        logIn("13800000001");
        return open(SearchFlagActivity.class);
    }

    @Test
    public void theHomeSearchFindsAKeywordGroupedByKindAndOpensAResult() {
        logIn("13800000001");
        MainActivity main = open(MainActivity.class);
        waitFor("the home page", () -> main.findViewById(R.id.actionbar_search_layout) != null);
        click(main, R.id.actionbar_search_layout);
        SearchFlagActivity search = follow(SearchFlagActivity.class);
        type(search, R.id.search_edittext, "宝宝");
        click(search, R.id.search_center);
        SearchActivity results = follow(SearchActivity.class);
        View list = results.resultListView;
        // the four kinds are asked for one after another
        waitFor("the results of the four kinds", () -> results.resultOffset == 4);
        // resultOffset reaching 4 means every kind has answered. Rows from different kinds then
        // share one list: the 相关文章 heading, two articles, a 能不能做 row and a recipe.
        for (String text : new String[] {"相关文章", "宝宝辅食添加的顺序", "宝宝发烧的家庭护理", "能不能做", "南瓜小米粥"}) {
            assertTrue(text, shows(list, text));
        }
        tapRow(results.resultListView.getWrappedList(), "宝宝发烧的家庭护理");
        // A school article result opens the article detail page with its id, which is 108 for this
        // row.
        assertEquals("108", startedIntent(WebPageArticleDetailActivity.class).getStringExtra("articleId"));
    }

    @Test
    public void eachKindOfResultOpensItsPageAndMoreOpensTheResultsOfItsKind() {
        SearchFlagActivity search = searchPage();
        type(search, R.id.search_edittext, "孕");
        click(search, R.id.search_center);
        SearchActivity results = follow(SearchActivity.class);
        // the four kinds are asked for one after another
        waitFor("the results of the four kinds", () -> results.resultOffset == 4);
        AbsListView list = results.resultListView.getWrappedList();

        // The other kinds open WebPageDetailActivity and are told apart by URL: yybj_content for
        // 妊娠期糖尿病, nbnc_content for 螃蟹. 查看更多相关文章 opens SearchResultActivity with type 2 and the
        // same key.
        tapRow(list, "妊娠期糖尿病");
        assertTrue(startedIntent(WebPageDetailActivity.class).getStringExtra("web_url").contains("yybj_content"));
        tapRow(list, "螃蟹");
        assertTrue(startedIntent(WebPageDetailActivity.class).getStringExtra("web_url").contains("nbnc_content"));
        tapRow(list, "查看更多相关文章");
        android.content.Intent more = startedIntent(SearchResultActivity.class);
        assertEquals(2, more.getIntExtra("searchType", 0));
        assertEquals("孕", more.getStringExtra("searchKey"));
    }

    @Test
    public void aHotWordAndThenTheHistorySearchAgain() {
        SearchFlagActivity search = searchPage();
        click(search, R.id.btn_reshou);
        waitFor("the hot words", () -> shows(search.findViewById(R.id.lv_list), "咖啡"));
        ListView hot = search.findViewById(R.id.lv_list);
        // the header row above the hot words is no word
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        assertNull(shadowOf(search).peekNextStartedActivity());
        // Tapping a hot word runs its search, whose results show 孕妇能不能喝咖啡 and a 相关食物 group. The
        // search page stays below the results, so its history tab can be used next.
        tapRow(hot, "咖啡");
        SearchActivity results = follow(SearchActivity.class);
        waitFor("the results", () -> shows(results.resultListView, "孕妇能不能喝咖啡") && shows(results.resultListView, "相关食物"));

        // The search just made is in the history, and tapping it starts SearchActivity again with
        // that key. The 清空记录 row empties the stored history.
        click(search, R.id.btn_lishi);
        ListView history = search.findViewById(R.id.lv_list);
        waitFor("the history", () -> shows(history, "咖啡"));
        tapRow(history, "咖啡");
        assertEquals("咖啡", startedIntent(SearchActivity.class).getStringExtra("searchKey"));
        tapRow(history, "清空记录");
        assertTrue(PrefsHelper.getSearchHistory(search).isEmpty());
    }

    @Test
    public void aRecommendedLabelListsItsArticles() {
        SearchFlagActivity search = searchPage();
        waitFor("the labels", () -> search.findViewById(R.id.gv_search_flag) != null);
        // a user expecting a baby gets the 怀孕 labels, and 生活 last
        GridView labels = search.findViewById(R.id.gv_search_flag);
        assertTrue(shows(labels, "孕期营养"));
        tapRow(labels, "孕期营养");
        SearchFlagArticleListActivity articles = follow(SearchFlagArticleListActivity.class);
        waitFor("its articles", () -> articles.adapter != null);
        // The 孕期营养 label lists exactly two articles.
        assertEquals(2, articles.articles.size());
        assertTrue(shows(articles.listView, "孕妇能不能喝咖啡"));
    }

    @Test
    public void theSchoolsSearchPagesItsArticlesOnScroll() {
        logIn("13800000001");
        MoreArticleActivity feed = open(MoreArticleActivity.class);
        click(feed, R.id.tv_search);
        SearchFlagActivity search = follow(SearchFlagActivity.class);
        type(search, R.id.search_edittext, "孕");
        click(search, R.id.search_center);
        SearchResultActivity results = follow(SearchResultActivity.class);
        // From the school feed, the search goes to SearchResultActivity with type 2, not to
        // SearchActivity. The first page holds 10 articles, and scrolling to the end loads page 2,
        // bringing the total to 16 with no footer left.
        assertEquals(2, results.searchType);
        waitFor("the first page", () -> results.adapter != null);
        assertEquals(10, results.results.size());

        ArticleFeedTest.scrollToEnd(results.listView.getWrappedList());
        waitFor("the second page", () -> results.results.size() == 16);
        assertEquals(2, results.pageNo);
        assertEquals(0, results.listView.getFooterViewsCount());
    }

    @Test
    public void anEmptyKeywordSearchesNothing() {
        SearchFlagActivity search = searchPage();
        // A keyword of spaces counts as empty: nothing is started and nothing is saved to history.
        type(search, R.id.search_edittext, "   ");
        click(search, R.id.search_center);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(PrefsHelper.getSearchHistory(search).isEmpty());

        android.content.Intent intent = new android.content.Intent(search, SearchResultActivity.class)
                .putExtra("searchKey", "螃蟹").putExtra("searchType", 1);
        SearchResultActivity results = open(SearchResultActivity.class, intent);
        waitFor("the result", () -> results.adapter != null);
        // On the results page an empty keyword keeps the old key 螃蟹, starts no load and adds no
        // history.
        type(results, R.id.search_edittext, " ");
        click(results, R.id.search_center);
        assertEquals("螃蟹", results.keyword);
        assertFalse(results.loading);
        assertTrue(PrefsHelper.getSearchHistory(search).isEmpty());
    }
}
