/*
 * Drives the stage screens: pregnant with a due date, preparing, baby, and the last-period
 * calculator. The tests check refusals of bad or missing input, what UserSession holds after
 * saving, and the title the home page then shows. Dates are picked with pickDate relative to
 * today, so the expected titles hold on whatever day the tests run.
 */
package com.obdato.mumsay.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.mine.MyStatusActivity;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: the stage chosen on a first run, and changed later from 我的. */
public class StageTest extends AppTestCase {

    /**
     * Gives "" while the title view is absent, so waits can compare the text or call isEmpty
     * without a null check.
     */
    static String homeTitle(Activity main) {
        TextView title = main.findViewById(R.id.head_textview1);
        return title == null ? "" : title.getText().toString();
    }

    @Test
    public void choosingPregnantOnAFirstRunOpensTheHomePageOfThatStage() {
        StatusSettingActivity stages = open(StatusSettingActivity.class);
        click(stages, R.id.status_setting_layout2);
        StatusPregnancyActivity2 due = follow(StatusPregnancyActivity2.class);
        tap(due.dueFragment.getView().findViewById(R.id.status_pregnancy_layout));
        pickDate(100);
        clickText(due.getWindow().getDecorView(), "完成");
        MainActivity main = follow(MainActivity.class);
        // With the due date 100 days after today, the pregnancy is on day 280 − 100 = 180, which
        // is 25 weeks 5 days.
        waitFor("the pregnancy home page", () -> homeTitle(main).equals("孕25周5天"));
        // mmUserType 2 is the pregnant stage here, and 1 is the prepare stage below.
        assertEquals(2, UserSession.getInstance().getUserVO().getMmUserType());
    }

    @Test
    public void thePrepareAndBabyFormsAreRefusedUntilFilledThenSaved() {
        StatusPrepareActivity prepare = open(StatusPrepareActivity.class);
        clickText(prepare.getWindow().getDecorView(), "完成");
        assertEquals("填写信息后再保存!", shownMessage(prepare));
        click(prepare, R.id.status_prepare_layout1);
        // A last period 100 days back is refused here, while 10 days back is then accepted.
        pickDate(-100);
        assertEquals("日期设置有误", shownMessage(prepare));
        click(prepare, R.id.status_prepare_layout1);
        pickDate(-10);
        for (int row : new int[] {R.id.status_prepare_layout2, R.id.status_prepare_layout3}) {
            click(prepare, row);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle(100);
        }
        assertEquals("28天", prepare.cycleLengthText.getText().toString());
        clickText(prepare.getWindow().getDecorView(), "完成");
        waitFor("the prepare stage", prepare::isFinishing);
        assertEquals(1, UserSession.getInstance().getUserVO().getMmUserType());
        // Saving the prepare stage must have started MainActivity.
        startedIntent(MainActivity.class);

        StatusBaby2Activity baby = open(StatusBaby2Activity.class);
        tap(baby.cakeView);
        pickDate(-100);
        clickText(baby.getWindow().getDecorView(), "完成");
        // A birth date alone is refused; a gender is needed too.
        assertEquals("填写信息后再保存!", shownMessage(baby));
        clickText(baby.getWindow().getDecorView(), "男孩");
        clickText(baby.getWindow().getDecorView(), "完成");
        MainActivity main = follow(MainActivity.class);
        // A baby born 100 days ago reads as 3 months 10 days.
        waitFor("the baby home page", () -> homeTitle(main).equals("宝宝3个月10天"));
    }

    @Test
    public void theSecondTabCountsTheDueDateFromTheLastPeriod() {
        StatusPregnancyActivity2 due = open(StatusPregnancyActivity2.class);
        clickText(due.getWindow().getDecorView(), "计算预产期");
        View form = due.calcFragment.getView();
        tap(form.findViewById(R.id.status_pregnancy_layout));
        // A last period only ten days back is refused.
        pickDate(-10);
        assertEquals("日期设置有误", shownMessage(due));
        tap(form.findViewById(R.id.status_pregnancy_layout));
        pickDate(-100);
        Calendar dueDate = Calendar.getInstance();
        // A last period 100 days back makes today day 101, counting the first day as day 1. The
        // due date on day 280 is then 179 days ahead, and the title reads 14 weeks 3 days (98 +
        // 3).
        dueDate.add(Calendar.DAY_OF_MONTH, 179);
        assertEquals(String.valueOf(dueDate.get(Calendar.DAY_OF_MONTH)),
                ((TextView) form.findViewById(R.id.status_pregnancy_day)).getText().toString());
        clickText(due.getWindow().getDecorView(), "完成");
        MainActivity main = follow(MainActivity.class);
        waitFor("the pregnancy home page", () -> homeTitle(main).equals("孕14周3天"));
    }

    @Test
    public void aSavedBabyKeepsItsGenderWhenSavedAgain() {
        // User 4 already has a baby saved as 女孩, and saving again without changes must keep sex
        // "2".
        logIn("13800000004");
        StatusBabyActivity baby = open(StatusBabyActivity.class);
        assertTrue(shows(baby.getWindow().getDecorView(), "女孩"));
        clickText(baby.getWindow().getDecorView(), "完成");
        waitFor("the baby stage", baby::isFinishing);
        assertEquals("2", UserSession.getInstance().getUserInfoVO().getMmChildSex());
    }

    @Test
    public void aStageChangedFromMineIsFollowedByTheHomePage() {
        logIn("13800000003");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("the prepare home page", () -> !homeTitle(main.get()).isEmpty());
        TabHost tabs = main.get().findViewById(android.R.id.tabhost);
        // The third tab holds the 我的状态 entry.
        tabs.getTabWidget().getChildTabViewAt(2).performClick();
        settle(500);
        clickText(main.get().getWindow().getDecorView(), "我的状态");
        // main is paused here and resumed below, around the status screens, so the home page is
        // shown again after the change.
        main.pause();
        MyStatusActivity status = follow(MyStatusActivity.class);
        clickText(status.getWindow().getDecorView(), "已有宝宝");
        StatusBabyActivity baby = follow(StatusBabyActivity.class);
        type(baby, R.id.status_baby_edittext, "小豆");
        click(baby, R.id.status_baby_layout2);
        pickDate(-40);
        click(baby, R.id.status_baby_layout3);
        clickText(baby.getWindow().getDecorView(), "女孩");

        clickText(baby.getWindow().getDecorView(), "宝宝头像");
        choosePhoto(baby);

        clickText(baby.getWindow().getDecorView(), "完成");
        waitFor("the baby stage", baby::isFinishing);
        // Saving on this path only finishes the screen and starts no other activity.
        assertNull(shadowOf(baby).getNextStartedActivity());
        String pic = UserSession.getInstance().getUserInfoVO().getMmChildPic();
        // The chosen photo is uploaded, so the saved picture address points into the backend's
        // files.
        assertTrue(pic, pic.startsWith(server.getBaseUrl() + "files/"));
        main.resume();
        tabs.getTabWidget().getChildTabViewAt(0).performClick();
        // A baby born 40 days ago reads as 1 month 10 days.
        waitFor("the baby home page", () -> homeTitle(main.get()).equals("宝宝1个月10天"));
    }
}
