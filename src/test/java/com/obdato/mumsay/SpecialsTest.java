/*
 * Follows the home page's 更多专题 link to the specials tab of MoreArticleActivity, into one special's
 * page, and through its share to the gold reward. A second test checks the share of an unknown
 * special. Both wait for the special page to load its details and its article list before acting.
 */
package com.obdato.mumsay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.obdato.mumsay.fragment.ArticleFeedTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** 专题: the specials tab of 妈妈学堂, a special's page with its articles, and its share. */
public class SpecialsTest extends AppTestCase {

    @Test
    public void moreSpecialsOpensASpecialWithItsArticlesAndSharesIt() {
        logIn("13800000001");
        MainActivity main = open(MainActivity.class);
        waitFor("the home page", () -> main.findViewById(R.id.tv_more_special) != null);
        click(main, R.id.tv_more_special);
        MoreArticleActivity feed = follow(MoreArticleActivity.class);
        // The link opens the feed at tab 2, the specials tab, where six specials are listed.
        assertEquals(2, ((ViewPager) feed.findViewById(R.id.moretab_viewPager)).getCurrentItem());
        FragmentSpecial2 specials = ArticleFeedTest.page(feed, FragmentSpecial2.class);
        waitFor("the specials", () -> specials.adapter != null);
        assertEquals(6, specials.specials.size());

        // two specials a row: the right one of the first row is the second special
        specials.listView.getChildAt(0).findViewById(R.id.iv_special_img2).performClick();
        // The second special is 新手爸妈必修课, subtitle 0到1岁护理. The page waits for both its detail and
        // its article adapter before the texts are checked.
        SpecialIntroActivity special = follow(SpecialIntroActivity.class);
        waitFor("its details and articles", () -> special.specialDetail != null && special.adapter != null);
        assertEquals("新手爸妈必修课", ((TextView) special.findViewById(R.id.tv_special_title)).getText().toString());
        assertEquals("0到1岁护理", ((TextView) special.findViewById(R.id.tv_special_second_title)).getText().toString());
        assertTrue(shows(special.listView, "新生儿黄疸要不要紧"));

        click(special, R.id.btn_share);
        Dialog share = ShadowDialog.getLatestDialog();
        // This share dialog is answered with 微信好友. The reward check is the same gold 32 as for the
        // article shares.
        clickText(share.getWindow().getDecorView(), "微信好友");
        waitFor("the share's gold", () -> backend("queryUserAccount", "mmUserId", "1").contains("\"userGold\":32"));
    }

    @Test
    public void aSpecialThatCannotBeLoadedIsNotShared() {
        logIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialIntroActivity.class)
                .putExtra("labelSpecialId", "999");
        SpecialIntroActivity special = open(SpecialIntroActivity.class, intent);
        // an unknown special has no details (and no articles): whatever comes last, there is nothing to share
        waitFor("its (empty) article list", () -> special.articlePage != null);
        // The share needs the special's details, so with id 999 it shows 获取数据失败.
        click(special, R.id.btn_share);
        assertEquals("获取数据失败", shownMessage(special));
    }
}
