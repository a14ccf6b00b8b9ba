/*
 * Checks that a date-change broadcast makes the app fetch the logged-in user's due info again. The
 * new due date must land both in UserSession and in the "dueDate" preference. The backend's copy
 * is changed with setNewCustomer without the app knowing, so only a fresh fetch can bring the new
 * date. The cases cover a running app, a fresh process with no screen, and a first run where no
 * stage has been chosen yet.
 */
package com.obdato.mumsay.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.obdato.mumsay.AppTestCase;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.guide.GuideActivity;
import com.obdato.mumsay.util.PrefsHelper;

import java.text.SimpleDateFormat;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** LoginReceiver: when the date changes, the session's due info is fetched again from the backend. */
public class DueInfoRefreshTest extends AppTestCase {

    @Test
    public void theDateChangeFetchesTheDueInfoAgain() throws Exception {
        logIn("13800000001");
        waitFor("the due info of the login", () -> UserSession.getInstance().getUserInfoVO() != null);
        // The user sets a new due date on another phone.
        backend("setNewCustomer", "mmUserId", "1", "mmUserType", "2", "mmUserDueDate", "2031-03-04");
        // The expected value is midnight of 2031-03-04 in the default time zone, in milliseconds.
        // Both the session's getMmUserDueDate and the stored preference are compared with it
        // exactly.
        long due = new SimpleDateFormat("yyyy-MM-dd").parse("2031-03-04").getTime();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        waitFor("the new due info", () -> UserSession.getInstance().getUserInfoVO().getMmUserDueDate() == due);
        assertEquals(due, PrefsHelper.getLongPref(RuntimeEnvironment.getApplication(), "dueDate"));
    }

    @Test
    public void aDateChangeThatStartsTheAppFetchesTheDueInfo() throws Exception {
        logIn("13800000001");
        waitFor("the due info of the login", () -> UserSession.getInstance().getUserInfoVO() != null);
        backend("setNewCustomer", "mmUserId", "1", "mmUserType", "2", "mmUserDueDate", "2031-03-04");
        long due = new SimpleDateFormat("yyyy-MM-dd").parse("2031-03-04").getTime();
        // The app's process ended; Android starts a new one, with no screen, for the broadcast.
        dropStatics();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        // After dropStatics the session starts empty, so getUserInfoVO is checked for null before
        // its date is read.
        waitFor("the new due info", () -> UserSession.getInstance().getUserInfoVO() != null
                && UserSession.getInstance().getUserInfoVO().getMmUserDueDate() == due);
        assertEquals(due, PrefsHelper.getLongPref(RuntimeEnvironment.getApplication(), "dueDate"));
    }

    @Test
    public void beforeAnyStageIsChosenNothingIsFetched() {
        // Opening the guide with no login leaves no stage chosen. settle gives the receiver time
        // to act, and the session's user info must still be null afterwards.
        open(GuideActivity.class);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_DATE_CHANGED));
        settle(500);
        assertNull(UserSession.getInstance().getUserInfoVO());
    }
}
