/*
 * Checks today's home page for three seed accounts, each in a different stage. It looks at the
 * action bar's background resource, the head's countdown, height line and status button, and which
 * items the body shows. Other tests recreate the main activity to see the home rebuilt on today's
 * page, and click the body's items, the special gallery, the more-specials link and the float box
 * to check the intents they start.
 */
package com.obdato.mumsay.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Gallery;

import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.MoreArticleActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.SpecialIntroActivity;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.WebPageArticleDetailActivity;
import com.obdato.mumsay.WebPageDetailActivity;
import com.obdato.mumsay.setting.StatusPregnancyActivity2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TodayPageTest extends HomeTestCase {

    private static int barTint(View bar) {
        // Compares the bar by the resource id its background drawable was created from.
        return shadowOf(bar.getBackground()).getCreatedFromResId();
    }

    @Test
    public void todaysPageShowsTheStageHeaderAndTheDaysBody() {
        openHome("13800000001");

        assertEquals(R.drawable.bg_top_status2, barTint(bar()));
        assertEquals("签到", text(bar(), R.id.tv_qiandao));
        assertEquals("距离预产期还有120天", text(head(), R.id.head_textview2));
        assertTrue(text(head(), R.id.height_textview).startsWith("胎儿身高："));
        assertEquals("宝宝出生", text(head(), R.id.head_right_btn));
        // Today's date in MM月dd form, from the local clock, appears in the head.
        assertTrue(shows(head(), new SimpleDateFormat("MM月dd", Locale.getDefault()).format(new Date())));
        for (String shown : new String[] {"大排畸", "今日营养", "产检时间表", "孕中期每天该吃多少蛋白质", "孕期吃对每一餐"}) {
            assertTrue(shown, shows(body(), shown));
        }
    }

    @Test
    public void afterARestartTheSystemRebuildsTheHomeWithTodaysPage() {
        logIn("13800000001");
        // Built through an ActivityController instead of open, so that the same activity can be
        // recreated below.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        home = (FragmentPageHome) main.getSupportFragmentManager().findFragmentByTag("首页");
        // The wait also covers the float box's image, so the first start's loads have finished
        // before recreate.
        waitFor("the first start", () -> loaded(home.currentPage) && home.floatBoxIcon.getBackground() != null);
        settle(500);
        screen.recreate();
        main = screen.get();
        // After recreate the controller holds a new activity with a new home fragment, so both
        // fields are fetched again.
        home = (FragmentPageHome) main.getSupportFragmentManager().findFragmentByTag("首页");
        waitFor("today's page", () -> loaded(home.currentPage));
        assertEquals("距离预产期还有120天", text(head(), R.id.head_textview2));
        assertTrue(shows(body(), "孕期吃对每一餐"));
    }

    @Test
    public void eachStageHasItsOwnBarHeaderRemindersAndStatusButton() {
        // Account 3 has bar 1, no height line and no reminders, and its status button starts
        // StatusPregnancyActivity2 with statusType 1.
        openHome("13800000003");
        assertEquals(R.drawable.bg_top_status1, barTint(bar()));
        assertEquals(View.INVISIBLE, head().findViewById(R.id.height_textview).getVisibility());
        assertTrue(shows(body(), "排卵日历"));
        assertEquals(View.GONE, body().findViewById(R.id.ll_today_remind_container).getVisibility());
        tap(head(), R.id.head_right_btn);
        assertEquals(1, startedIntent(StatusPregnancyActivity2.class).getIntExtra("statusType", 0));
        // Finished so that the next account gets a new main screen.
        main.finish();

        openHome("13800000002");
        assertEquals(R.drawable.bg_top_status3, barTint(bar()));
        // Account 2 has no status button, and its height line reads as the baby's.
        assertEquals(View.GONE, head().findViewById(R.id.head_right_btn).getVisibility());
        assertTrue(text(head(), R.id.height_textview).startsWith("宝宝身高："));
        assertTrue(shows(body(), "乙肝疫苗"));
        assertFalse(shows(body(), "妈妈变化"));
    }

    @Test
    public void theBodysItemsOpenTheirPages() {
        openHome("13800000001");
        clickText(body(), "大排畸");
        assertTrue(startedIntent(WebPageDetailActivity.class).getStringExtra("web_url").contains("check_content.html"));
        clickText(body(), "今日营养");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The nutrition link carries today's date in yyyy-MM-dd form and the item's label id.
        assertTrue(startedIntent(WebPageActivity.class).getStringExtra("web_url").contains("&currentDate=" + today + "&mmDayLabelId=label-yy"));
        clickText(body(), "孕中期每天该吃多少蛋白质");
        startedIntent(WebPageArticleDetailActivity.class);
        Gallery gallery = body().findViewById(R.id.gallery_special);
        View first = gallery.getChildAt(0);
        // performItemClick needs the adapter position of the child view, which getPositionForView
        // supplies.
        gallery.performItemClick(first, gallery.getPositionForView(first), 0);
        assertTrue(startedIntent(SpecialIntroActivity.class).hasExtra("labelSpecialId"));
        tap(body(), R.id.tv_more_special);
        Intent more = startedIntent(MoreArticleActivity.class);
        // The more-specials link starts the feed with the special extra set to 2.
        assertEquals(2, more.getIntExtra("special", 0));
        View floatBox = main.findViewById(R.id.iv_float_box);
        // The float box is only checked once its image has loaded; its click opens the server's
        // activity page with the user id.
        waitFor("the float box ad", () -> floatBox.getBackground() != null);
        assertTrue(floatBox.isShown());
        floatBox.performClick();
        assertEquals(server.getBaseUrl() + "files/activity.html?mmUserId=1",
                startedIntent(WebPageActivity.class).getStringExtra("web_url"));
    }
}
