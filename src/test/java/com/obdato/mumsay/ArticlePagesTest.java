/*
 * Drives the article screens under Robolectric: each test logs in, opens a feed, a search result
 * or a detail activity, and acts on its buttons or on its WebViewClient. It then checks both the
 * screen and the backend's answer afterwards. Likes, collections and comments are confirmed
 * through backend queries built by articleState and backend, so every toggle is checked against
 * stored state and not only against the view. Shares go through shareToMoments, and success is
 * measured by user 1's gold reaching 32. The tests rely on the backend already holding user 1 and
 * articles 101 to 104, 301 and 999.
 */
package com.obdato.mumsay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.obdato.mumsay.fragment.ArticleFeedTest;
import com.obdato.mumsay.fragment.FragmentPageNews;
import com.obdato.mumsay.mine.OpinionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Reading a 妈妈学堂 article and a 百科 article: like, collect, comment and share. */
public class ArticlePagesTest extends AppTestCase {

    /**
     * Asks the backend for user 1's state on one article and one action type. The answer is a JSON
     * string, so "\"1\"" means set and "\"0\"" unset. The tests read type 2 after collect toggles
     * and type 1 after a like. The empty-string concatenation turns the int into the string
     * parameter.
     */
    private String articleState(String article, int doType) {
        return backend("checkUserArticle", "mmUserId", "1", "mmArticleId", article, "mmDotype", "" + doType);
    }

    /**
     * Presses the given share button, asserts that the dialog Robolectric reports as latest is
     * showing, and taps its 朋友圈 entry. Callers then wait for the gold reward rather than checking
     * that the dialog closes.
     */
    private static void shareToMoments(android.app.Activity page, int shareButton) {
        click(page, shareButton);
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        clickText(share.getWindow().getDecorView(), "朋友圈");
    }

    @Test
    public void anArticleOfTheFeedIsCollectedCommentedAndShared() {
        logIn("13800000001");
        MoreArticleActivity feed = open(MoreArticleActivity.class);
        // ArticleFeedTest.page picks the FragmentPageNews fragment out of the paged feed, and its
        // list has rows only once the adapter is set, hence the wait.
        ListView list = ArticleFeedTest.page(feed, FragmentPageNews.class).getView().findViewById(R.id.fragment_listview);
        waitFor("the feed", () -> list.getAdapter() != null);
        // the banner is the list's first row; the user collected 孕中期每天该吃多少蛋白质 before, which has four comments
        list.performItemClick(list.getChildAt(1), 1, 0);
        WebPageArticleDetailActivity article = follow(WebPageArticleDetailActivity.class);
        // Both waits are needed before acting: if the first tap came before isLiked was true, it
        // would collect the article instead of undoing the collection.
        waitFor("its comments", () -> "4".equals(article.reviewCountView.getText().toString()));
        waitFor("its collection", () -> article.isLiked);

        // On this page the thumbs button toggles the collection. The backend state is read after
        // each tap to show that the toggle reached the server, not just the button.
        click(article, R.id.boolbar_thumbs_btn);
        waitFor("the collection undone", () -> !article.isLiked);
        assertEquals("\"0\"", articleState("101", 2));
        click(article, R.id.boolbar_thumbs_btn);
        waitFor("the collection", () -> article.isLiked);
        assertEquals("\"1\"", articleState("101", 2));

        // Robolectric does not deliver the activity result by itself. So the test opens
        // OpinionActivity from the started intent, submits, and feeds the result code and intent
        // back to the article by hand. After that the count goes from 4 to 5, both on screen and
        // in the backend.
        click(article, R.id.toorbar_comment_tv);
        Intent started = startedIntent(OpinionActivity.class);
        OpinionActivity comment = open(OpinionActivity.class, started);
        type(comment, R.id.oponion_edittext, "很实用，谢谢");
        clickText(comment.getWindow().getDecorView(), "提交");
        waitFor("the comment", comment::isFinishing);
        shadowOf(article).receiveResult(started, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        assertEquals("5", article.reviewCountView.getText().toString());
        assertTrue(backend("queryArticleDetailForShare", "mmArticleId", "101").contains("\"commentNum\":5"));

        shareToMoments(article, R.id.boolbar_share_btn);
        // waitFor polls the account because the reward arrives after the share, as gold 32.
        waitFor("the share's gold", () -> backend("queryUserAccount", "mmUserId", "1").contains("\"userGold\":32"));
    }

    @Test
    public void aWikiArticleIsUncollectedLikedWithItsCountFollowingAndShared() {
        logIn("13800000001");
        // Reaches the wiki article as a type 1 search result for 螃蟹, which is the first row of the
        // wrapped list.
        Intent search = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class)
                .putExtra("searchKey", "螃蟹").putExtra("searchType", 1);
        SearchResultActivity results = open(SearchResultActivity.class, search);
        waitFor("the result", () -> results.adapter != null);
        results.listView.getWrappedList().performItemClick(null, 0, 0);
        WebPageDetailActivity wiki = follow(WebPageDetailActivity.class);
        // 螃蟹 has ten likes, and the user collected it before
        waitFor("its likes", () -> "10".equals(wiki.thumbsText.getText().toString()));
        waitFor("its collection", () -> wiki.collectButton.isSelected());

        // Here collect and like are separate buttons: collect is checked as type 2 on article 301,
        // and the like as type 1.
        click(wiki, R.id.boolbar_collect_btn);
        waitFor("the collection undone", () -> !wiki.collectButton.isSelected());
        assertEquals("\"0\"", articleState("301", 2));

        // A like raises the count from 10 to 11 and selects the button. A second tap brings it
        // back to 10 and deselects it, so the count follows each toggle.
        click(wiki, R.id.boolbar_thumbs_btn);
        waitFor("the like", () -> "11".equals(wiki.thumbsText.getText().toString()));
        assertTrue(wiki.thumbsButton.isSelected());
        assertEquals("\"1\"", articleState("301", 1));
        click(wiki, R.id.boolbar_thumbs_btn);
        waitFor("the like undone", () -> "10".equals(wiki.thumbsText.getText().toString()));
        assertFalse(wiki.thumbsButton.isSelected());

        shareToMoments(wiki, R.id.boolbar_share_btn);
        waitFor("the share's gold", () -> backend("queryUserAccount", "mmUserId", "1").contains("\"userGold\":32"));
    }

    @Test
    public void linksInAnArticleOpenItsExpertAnotherArticleOrAShare() {
        logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageArticleDetailActivity.class)
                .putExtra("articleId", "103")
                .putExtra("web_url", "http://h5.webapp.example/mobile/mmxt_content_1.6.2v.html?mmArticleId=103");
        WebPageArticleDetailActivity article = open(WebPageArticleDetailActivity.class, intent);
        waitFor("the article", () -> article.articleDetail != null);
        // The link rules live in the WebViewClient, so the test calls shouldOverrideUrlLoading
        // directly with built URLs instead of loading pages. Each call is expected to return true,
        // so the WebView loads none of them itself.
        android.webkit.WebViewClient links = shadowOf(article.webView).getWebViewClient();
        String page = "http://h5.webapp.example/mobile/";

        // links whose id is empty open nothing, and a linked article leaves this page its own id
        assertTrue(links.shouldOverrideUrlLoading(article.webView, page + "zjjg_index.html?mmAuthorId="));
        assertTrue(links.shouldOverrideUrlLoading(article.webView, page + "mmxt_content_1.6.2v.html?mmArticleId="));
        assertNull(startedIntent(WebPageArticleDetailActivity.class).getStringExtra("articleId"));
        // mmAuthorId=2 starts AuthorHomeActivity with authorId as the int 2. mmArticleId=104
        // starts a new detail page with articleId "104", while this page keeps "103".
        assertTrue(links.shouldOverrideUrlLoading(article.webView, page + "zjjg_index.html?mmAuthorId=2"));
        assertEquals(2, startedIntent(com.obdato.mumsay.article.AuthorHomeActivity.class).getIntExtra("authorId", 0));
        assertTrue(links.shouldOverrideUrlLoading(article.webView, page + "mmxt_content_1.6.2v.html?mmArticleId=104&mmUserId=1"));
        assertEquals("104", startedIntent(WebPageArticleDetailActivity.class).getStringExtra("articleId"));
        assertEquals("103", article.articleId);
        // The mmxt_wxhy.html link shares the article, which earns the same gold as a share from
        // the button.
        assertTrue(links.shouldOverrideUrlLoading(article.webView, page + "mmxt_wxhy.html"));
        waitFor("the share's gold", () -> backend("queryUserAccount", "mmUserId", "1").contains("\"userGold\":32"));
    }

    @Test
    public void aCommentOfFewerThanFourCharactersCannotBeSubmitted() {
        logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OpinionActivity.class)
                .putExtra("blogId", "102").putExtra("opinionType", 10);
        OpinionActivity comment = open(OpinionActivity.class, intent);
        // Trimmed, "  好文章  " has three characters, one short of four, so the submit text stays
        // disabled. A forced tap then does nothing: the page stays open and article 102 keeps its
        // two comments.
        type(comment, R.id.oponion_edittext, "  好文章  ");
        assertFalse(comment.findViewById(R.id.actionbar_right_text).isEnabled());
        clickText(comment.getWindow().getDecorView(), "提交");
        settle(300);
        assertFalse(comment.isFinishing());
        assertTrue(backend("queryArticleDetailForShare", "mmArticleId", "102").contains("\"commentNum\":2"));
    }

    @Test
    public void anArticleThatCannotBeLoadedIsNotShared() {
        logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPageArticleDetailActivity.class)
                .putExtra("articleId", "999")
                .putExtra("web_url", "http://h5.webapp.example/mobile/mmxt_content_1.6.2v.html?mmArticleId=999");
        WebPageArticleDetailActivity article = open(WebPageArticleDetailActivity.class, intent);
        // An unknown article gives no condition to wait for, so the test settles for a fixed time
        // and then expects the share button to show 获取数据失败.
        settle(500);
        click(article, R.id.boolbar_share_btn);
        assertEquals("获取数据失败", shownMessage(article));
    }
}
