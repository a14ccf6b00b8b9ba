/*
 * Checks that when the request for the second page of an author's articles fails, the next scroll
 * to the list's end asks for that page again. The test reads the second title from the normal
 * first load and shrinks the page size to one. It then refreshes and points the backend at an
 * address that cannot be reached. Once the failure shows, it restores the backend and scrolls.
 */
package com.obdato.mumsay.article;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.fragment.ArticleFeedTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An expert's page pages her articles on scroll. */
public class AuthorPagesTest extends AppTestCase {

    @Test
    public void aNextPageThatFailedIsAskedForAgainOnTheNextScroll() {
        logIn("13800000003");
        AuthorHomeActivity expert = open(AuthorHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AuthorHomeActivity.class).putExtra("authorId", 1));
        waitFor("her articles", () -> expert.adapter != null);
        // The title is taken while pages are still full size, so it is the title that the retried
        // second page must bring.
        String second = expert.newsList.get(1).getMmArticleTitle();

        // one article a page: the first comes, the second, asked for at once, fails
        expert.pageSize = 1;
        // Refreshing starts again from the first page, now with one article a page.
        expert.refreshView.headerRefreshing();
        System.setProperty("mumsay.backend", "http://127.0.0.1:9/");
        // Exactly one article and a shown empty view are the signs that the second page has
        // failed.
        waitFor("the failed page", () -> expert.newsList.size() == 1 && expert.emptyView.isShown());
        // The backend must answer again before the scroll, so that the retry can succeed.
        System.setProperty("mumsay.backend", server.getBaseUrl());
        ArticleFeedTest.scrollToEnd(expert.listView);
        waitFor("the next page", () -> expert.newsList.size() >= 2);
        assertEquals(second, expert.newsList.get(1).getMmArticleTitle());
    }
}
