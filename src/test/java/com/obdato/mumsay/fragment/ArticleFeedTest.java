package com.obdato.mumsay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.MoreArticleActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageArticleDetailActivity;

import org.junit.Test;

/** 妈妈学堂's 精选 feed: its ad banner and its articles, paged on scroll. */
public class ArticleFeedTest extends AppTestCase {

    /** The page of the feed screen that the fragment of the given class shows. */
    public static <T extends Fragment> T page(MoreArticleActivity feed, Class<T> type) {
        for (Fragment fragment : feed.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Scrolls the list down, as a finger does, until its last row shows. */
    public static void scrollToEnd(AbsListView list) {
        for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight());
            settle(100);
        }
    }

    @Test
    public void moreArticlesOnTheHomePageShowsTheFeedWithItsBannerAndPagesOnScroll() {
        logIn("13800000001");
        MainActivity main = open(MainActivity.class);
        waitFor("the home page", () -> main.findViewById(R.id.tv_more_article) != null);
        click(main, R.id.tv_more_article);
        MoreArticleActivity feed = follow(MoreArticleActivity.class);
        FragmentPageNews news = page(feed, FragmentPageNews.class);
        waitFor("the first page and the banner", () -> news.newsAdapter != null && news.adList != null);

        // the banner holds the two ads shown on the index today (a third one has ended)
        ViewGroup banner = news.headView.findViewById(R.id.viewPager_lib);
        assertEquals(2, news.adList.size());
        assertTrue(banner.getChildCount() > 0);
        // started again with no ads, the banner has no dot and no page
        ((com.obdato.mumsay.view.MyImgScroll) banner).start(feed, new java.util.ArrayList<>(), 4000);
        settle(100);
        assertEquals(0, ((ViewGroup) feed.findViewById(R.id.indicatorGroup_lib)).getChildCount());
        assertEquals(0, banner.getChildCount());
        assertEquals(20, news.newsAdapter.getCount());
        TextView first = news.listView.getChildAt(1).findViewById(R.id.item_news_title);
        assertEquals("孕中期每天该吃多少蛋白质", first.getText().toString());

        scrollToEnd(news.listView);
        waitFor("the second page", () -> news.newsAdapter.getCount() == 21);
        assertEquals("孕期如何控制体重", news.newsList.get(20).getMmArticleTitle());
        assertEquals("没有更多了", ((TextView) news.footerView.getChildAt(1)).getText().toString());
        // the last page asks for no more
        scrollToEnd(news.listView);
        settle(300);
        assertEquals(2, news.currentPage);
        assertEquals(21, news.newsAdapter.getCount());
    }

    @Test
    public void withoutAdsTheFeedHasNoBannerAndItsFirstRowIsTheFirstArticle() {
        server.clear("ads");
        logIn("13800000001");
        MoreArticleActivity feed = open(MoreArticleActivity.class);
        FragmentPageNews news = page(feed, FragmentPageNews.class);
        waitFor("the first page", () -> news.newsAdapter != null);
        assertEquals(0, news.listView.getHeaderViewsCount());
        news.listView.performItemClick(news.listView.getChildAt(0), 0, 0);
        WebPageArticleDetailActivity article = follow(WebPageArticleDetailActivity.class);
        assertEquals("101", article.getIntent().getStringExtra("articleId"));
    }
}
