/*
 * Covers the 我的 tab and the helpers other tests here reuse: myPage opens the tab, tapRow taps a
 * menu row by index, and page reads one page of a screen's tab pager. A logged-in user sees their
 * name, stage and the coin banner, and reaches fans, posts, settings and messages. A guest who
 * picks a preparing stage sees 备孕中, and personal rows send them to log in carrying the wanted
 * screen.
 */
package com.obdato.mumsay.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.message.MyMessageActivity;
import com.obdato.mumsay.quanquan.PraiseListActivity;
import com.obdato.mumsay.setting.StatusPrepareActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyPageTest extends AppTestCase {

    /** Opens the app's 我的 tab, as the user does from the tab bar. */
    public static MainActivity myPage() {
        MainActivity main = open(MainActivity.class);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        // Gives the tab change time to load the user's data before callers read the page.
        settle(500);
        return main;
    }

    /** Taps row i of the 我的 menu (0 我的状态 … 8 意见反馈). */
    public static void tapRow(MainActivity main, int i) {
        ViewGroup rows = main.findViewById(R.id.personal_bottom_layout);
        // Fails at once if the row has no click listener, since performClick then returns false.
        assertTrue(rows.getChildAt(i).performClick());
        settle(100);
    }

    /** The view of page i of a screen's tab pager (moretab_viewPager). */
    static View page(FragmentActivity screen, int i) {
        ViewPager pager = screen.findViewById(R.id.moretab_viewPager);
        // instantiateItem gives the fragment the adapter holds for that position; its view exists
        // only once the pager has created it, so callers read it after a wait.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView();
    }

    @Test
    public void myPageShowsTheUserAndOpensMyScreens() {
        logIn("13800000001");
        MainActivity main = myPage();
        View root = main.getWindow().getDecorView();
        assertTrue(shows(root, "小雨妈妈"));
        assertTrue(shows(root, "怀孕中"));
        assertTrue(shows(root, "赚金币，兑好礼"));
        tap(main.findViewById(R.id.tv_fans));
        // The fans count opens the praise list with fragmentType 2.
        assertEquals(2, startedIntent(PraiseListActivity.class).getIntExtra("fragmentType", 0));
        tapRow(main, 2);
        startedIntent(MyBlogActivity.class);
        tap(main.findViewById(R.id.actionbar_right_text));
        startedIntent(SettingActivity.class);
        // On this tab the back button opens the message hub, not a previous screen.
        tap(main.findViewById(R.id.actionbar_back));
        startedIntent(MyMessageActivity.class);
    }

    @Test
    public void aGuestLogsInBeforeHisOwnScreens() {
        StatusPrepareActivity prepare = open(StatusPrepareActivity.class);
        // Each of the three stage rows opens a dialog that is confirmed with its positive button.
        for (int row : new int[] {R.id.status_prepare_layout1, R.id.status_prepare_layout2, R.id.status_prepare_layout3}) {
            click(prepare, row);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle(100);
        }
        tap(prepare.findViewById(R.id.actionbar_right_text));
        startedIntent(MainActivity.class);
        MainActivity main = myPage();
        assertTrue(shows(main.getWindow().getDecorView(), "备孕中"));
        tapRow(main, 3);
        Intent login = startedIntent(LoginActivity.class);
        // Row 3 for a guest opens login, naming MyVoteActivity as the screen to open after login.
        assertEquals(MyVoteActivity.class.getName(),
                ((Intent) login.getParcelableExtra("loginAction")).getComponent().getClassName());
        click(main, R.id.tv_mine_login);
        startedIntent(LoginActivity.class);
    }
}
