package com.obdato.mumsay.quanquan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TabHost;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.MainActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.setting.StatusPrepareActivity;

import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

/** The 圈圈 tab as a user reaches it, and the screens it opens. */
public abstract class CircleTestCase extends AppTestCase {

    /**
     * Logs in with the seed account on wifi and opens the 圈圈 tab; without one, a guest enters
     * as a first start does, through the 备孕 stage.
     */
    protected static MainActivity openCircles(String phone) {
        onWifi();
        MainActivity main;
        if (phone != null) {
            logIn(phone);
            main = open(MainActivity.class);
        } else {
            StatusPrepareActivity prepare = open(StatusPrepareActivity.class);
            click(prepare, R.id.status_prepare_layout1);
            pickDate(-10);
            for (int row : new int[] {R.id.status_prepare_layout2, R.id.status_prepare_layout3}) {
                click(prepare, row);
                ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                settle(100);
            }
            clickText(prepare.getWindow().getDecorView(), "完成");
            main = follow(MainActivity.class);
        }
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1).performClick();
        settle(1000);
        return main;
    }

    /** The page of the 圈圈 tab (or the screen's) that the test names. */
    protected static <T extends Fragment> T page(android.support.v4.app.FragmentActivity activity, Class<T> type,
            Predicate<T> which) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && which.test(type.cast(f))) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no such page: " + type.getSimpleName());
    }

    /** The row of the list (as shown) that shows the text. */
    protected static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Taps the row of the list that shows the text. */
    protected static void clickRow(ListView list, String text) {
        View row = row(list, text);
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle(100);
    }

    /** Hands the result of the finished screen back to the screen that started it for one. */
    protected static void returnResult(Activity from, Activity to, Intent started) {
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        backTo(to);
    }

    /** The screen comes to the front again once the one it opened is closed. */
    protected static void backTo(Activity activity) {
        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
        settle(500);
    }
}
