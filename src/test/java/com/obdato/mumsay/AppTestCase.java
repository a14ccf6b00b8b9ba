package com.obdato.mumsay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdato.mumsay.login.LoginActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import mumsay.backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Base of the job tests: each test runs the app under Robolectric against a fresh backend
 * replacement, and drives its screens the way a user does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("mumsay.backend", server.getBaseUrl());
    }

    /** Stops the backend and drops the app's singletons, which outlive Robolectric's app. */
    @After
    public void stopBackend() throws Exception {
        server.stop();
        String[][] statics = {{"com.obdato.mumsay.UserSession", "instance"},
                {"com.obdato.mumsay.AppFlags", "instance"}, {"com.obdato.mumsay.SessionStore", "instance"},
                {"com.obdato.mumsay.util.PrefsHelper", "prefs"}, {"com.wt.calendarcard.cycle.PrefsReader", "prefs"},
                {"com.obdato.mumsay.ui.ToastHelper", "currentToast"},
                {"com.ximalaya.ting.android.opensdk.player.XmPlayerManager", "instance"}};
        for (String[] s : statics) {
            Field field = Class.forName(s[0]).getDeclaredField(s[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the app (its looper, with the clock following real time) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle(50);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Lets the app run for the given time. */
    protected static void settle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens a screen as the system does for the intent, and lets it load. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(300);
        return activity;
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The next screen the app started; fails when it started none or another one. */
    protected static Intent startedIntent(Class<? extends Activity> expected) {
        waitFor("start of " + expected.getSimpleName(),
                () -> peekStarted() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Follows the app to the next screen it starts, which must be of the given class. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        return open(expected, startedIntent(expected));
    }

    private static Intent peekStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view to click", view);
        assertTrue(view.performClick());
        settle(100);
    }

    /** Logs in through the login screen with a seed account (password 123456). */
    protected static void logIn(String phone) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_phone_edittext, phone);
        type(login, R.id.login_psd_edittext, "123456");
        click(login, R.id.login_btn);
        waitFor("login", login::isFinishing);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** The text of the message the app shows on the screen (ToastHelper), or null. */
    protected static String shownMessage(Activity activity) {
        settle(100);
        TextView view = find(activity.getWindow().getDecorView(), R.id.toast_title);
        return view == null ? null : view.getText().toString();
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = find(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
