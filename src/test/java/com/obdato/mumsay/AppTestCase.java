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
        dropStatics();
    }

    /** Points the app at a backend that refuses every request (code 999999, 忙); stop it after. */
    protected static com.sun.net.httpserver.HttpServer refusingBackend() throws java.io.IOException {
        com.sun.net.httpserver.HttpServer refusing = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            byte[] answer = "{\"body\":{\"code\":\"999999\",\"message\":\"忙\"}}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        refusing.start();
        System.setProperty("mumsay.backend", "http://127.0.0.1:" + refusing.getAddress().getPort() + "/");
        return refusing;
    }

    /** Drops the app's singletons, as a new process of the app starts without them. */
    protected static void dropStatics() throws Exception {
        String[][] statics = {{"com.obdato.mumsay.UserSession", "instance"},
                {"com.obdato.mumsay.AppFlags", "instance"}, {"com.obdato.mumsay.SessionStore", "instance"},
                {"com.obdato.mumsay.util.PrefsHelper", "prefs"}, {"com.wt.calendarcard.cycle.PrefsReader", "prefs"},
                {"com.obdato.mumsay.ui.ToastHelper", "currentToast"},
                {"com.ximalaya.ting.android.opensdk.player.XmPlayerManager", "instance"},
                {"de.keyboardsurfer.android.widget.crouton.Manager", "INSTANCE"}};
        for (String[] s : statics) {
            Field field = Class.forName(s[0]).getDeclaredField(s[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the app (its looper, with the clock following real time) until the condition holds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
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

    /** Taps the view under root (a screen's or a dialog's decor view) that shows the text, as a touch does. */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows " + text, view);
        tap(view);
    }

    /** A touch on the view, which lands on the view or its nearest clickable parent. */
    protected static void tap(View view) {
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        settle(100);
    }

    /** Whether a shown view under root (a screen's or a dialog's decor view) shows the text. */
    protected static boolean shows(View root, String text) {
        return findText(root, text) != null;
    }

    /** Sets the date that lies the given days from today in the date dialog shown last, and confirms it. */
    protected static void pickDate(int daysFromToday) {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, daysFromToday);
        android.app.DatePickerDialog dialog = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        dialog.getButton(android.app.DatePickerDialog.BUTTON_POSITIVE).performClick();
        settle(100);
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The device's part: a new JPEG in its gallery, which the media store lists; returns its path. */
    protected static String devicePicture() {
        java.io.File dir = RuntimeEnvironment.getApplication().getDir("gallery", 0);
        java.io.File file = new java.io.File(dir, "IMG_" + dir.list().length + ".jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(DeviceMediaStore.class, android.provider.MediaStore.AUTHORITY);
        return file.getPath();
    }

    /**
     * Follows the caller to the album it started for one photo, taps a new device picture there and
     * hands the pick back; then plays the device's crop screen, which the caller starts next, and
     * answers it with a cropped bitmap.
     */
    protected static void choosePhoto(Activity caller) {
        Intent pick = startedIntent(MultipleChoiceAlbumActivity.class);
        String picture = devicePicture();
        MultipleChoiceAlbumActivity album = open(MultipleChoiceAlbumActivity.class, pick);
        android.widget.GridView grid = album.findViewById(R.id.gridview);
        waitFor("the picture", () -> grid.getChildCount() > 1);
        assertTrue(grid.getChildAt(1).performClick());
        Intent picked = shadowOf(album).getResultIntent();
        assertEquals(picture, ((java.util.List<?>) picked.getSerializableExtra("intent_selected_picture")).get(0));
        shadowOf(caller).receiveResult(pick, Activity.RESULT_OK, picked);
        Intent crop = shadowOf(caller).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(caller).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data",
                android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888)));
        settle(100);
    }

    /** The media store of the device: lists the pictures devicePicture put in the gallery. */
    public static final class DeviceMediaStore extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] columns, String where, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(
                    new String[] {android.provider.MediaStore.Images.Media.DATA});
            for (java.io.File file : getContext().getDir("gallery", 0).listFiles()) {
                cursor.addRow(new Object[] {file.getPath()});
            }
            return cursor;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/jpeg";
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String where, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    /** What the backend holds: the result (JSON) of one of its endpoints, called as the app calls it. */
    protected String backend(String name, String... keysAndValues) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(
                    server.getBaseUrl() + "mamisay/test/" + name + ".do").openConnection();
            http.setDoOutput(true);
            http.getOutputStream().write(("{\"body\":" + params + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            String answer = new String(http.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            return String.valueOf(com.google.gson.JsonParser.parseString(answer).getAsJsonObject()
                    .getAsJsonObject("body").get("result"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Puts the device on wifi. On another connection the lists ask for stored answers
     * (ApiRequest.setUseCache), so a list loaded again shows what it showed before.
     */
    protected static void onWifi() {
        android.net.ConnectivityManager manager = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED));
    }

    /** Pulls the view (a PullToRefreshView) down by a finger and lets go, as a user pulls to refresh. */
    protected static void pullDown(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 12; i++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, 10 + i * 60, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 130, android.view.MotionEvent.ACTION_UP, x, 730, 0));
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
