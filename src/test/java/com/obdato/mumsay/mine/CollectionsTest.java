/*
 * Exercises the 我的收藏 screen, whose pager holds articles on page 0, wiki entries on page 1 and
 * posts on page 2. Items are ticked in edit mode and deleted, and each removal is checked twice:
 * on the page, and through a backend query for user id "1", which confirms that only the ticked
 * item went. tick only looks at rows that are laid out.
 */
package com.obdato.mumsay.mine;

import static com.obdato.mumsay.mine.MyPageTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.R;
import com.obdato.mumsay.WebPageDetailActivity;

import org.junit.Test;

/** 我的收藏: the collected articles and posts, edited and removed. */
public class CollectionsTest extends AppTestCase {

    /** Ticks the row of the page's list that shows the text. */
    private static void tick(View page, String text) {
        // Only the rows currently laid out are searched, and the first one that shows the text is
        // ticked.
        ViewGroup list = page.findViewById(R.id.fragment_listview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                // performClick returns true only when a listener ran, so a checkbox with no
                // handler fails here rather than ticking silently.
                assertTrue(list.getChildAt(i).findViewById(R.id.iv_gouxuankuang).performClick());
                return;
            }
        }
        // A missing row fails the test, so a later delete can't pass by removing nothing.
        throw new AssertionError("no row shows " + text);
    }

    @Test
    public void aTickedArticleIsRemovedFromMyCollections() {
        logIn("13800000001");
        // Row 5 of the 我的 menu is the collections row.
        MyPageTest.tapRow(MyPageTest.myPage(), 5);
        MyCollectionActivity screen = follow(MyCollectionActivity.class);
        waitFor("my collected articles", () -> shows(page(screen, 0), "孕中期每天该吃多少蛋白质"));
        assertTrue(shows(page(screen, 0), "宝宝辅食添加的顺序"));
        // The right action bar text switches the screen into edit mode and shows the delete bar.
        tap(screen.findViewById(R.id.actionbar_right_text));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_delete_container).getVisibility());
        tick(page(screen, 0), "孕中期每天该吃多少蛋白质");
        click(screen, R.id.iv_delet_btn);
        waitFor("the removal", () -> "删除成功".equals(shownMessage(screen)));
        assertFalse(shows(page(screen, 0), "孕中期每天该吃多少蛋白质"));
        // Reading the backend proves the delete reached the server and spared the unticked
        // article.
        assertFalse(backend("queryMyCollections", "mmUserId", "1").contains("孕中期每天该吃多少蛋白质"));
        assertTrue(backend("queryMyCollections", "mmUserId", "1").contains("宝宝辅食添加的顺序"));
    }

    @Test
    public void aTickedPostIsRemovedAndNothingGoesUnticked() {
        logIn("13800000001");
        MyCollectionActivity screen = open(MyCollectionActivity.class);
        clickText(screen.getWindow().getDecorView(), "帖子");
        waitFor("my collected posts", () -> shows(page(screen, 2), "产后半年瘦回来了"));
        tap(screen.findViewById(R.id.actionbar_right_text));
        // Deleting with nothing ticked must leave the list as it was.
        click(screen, R.id.iv_delet_btn);
        assertTrue(shows(page(screen, 2), "产后半年瘦回来了"));
        tick(page(screen, 2), "豆豆开始吃辅食啦");
        click(screen, R.id.iv_delet_btn);
        waitFor("the removal", () -> "删除成功".equals(shownMessage(screen)));
        assertFalse(shows(page(screen, 2), "豆豆开始吃辅食啦"));
        assertFalse(backend("queryCollectedBlogs", "mmUserId", "1").contains("豆豆开始吃辅食啦"));
        assertTrue(backend("queryCollectedBlogs", "mmUserId", "1").contains("产后半年瘦回来了"));
    }

    @Test
    public void aCollectedWikiEntryOpensItsArticle() {
        logIn("13800000001");
        MyCollectionActivity screen = open(MyCollectionActivity.class);
        clickText(screen.getWindow().getDecorView(), "百科");
        waitFor("my collected wiki entry", () -> shows(page(screen, 1), "螃蟹"));
        ListView list = page(screen, 1).findViewById(R.id.fragment_listview);
        // The click is made without settling, and the started intent is checked straight away.
        list.performItemClick(list.getChildAt(0), 0, 0);
        // The collected entry must open its article by id 301 in the content page.
        assertTrue(startedIntent(WebPageDetailActivity.class).getStringExtra("web_url").contains("nbnc_content.html?mmArticleId=301"));
    }
}
