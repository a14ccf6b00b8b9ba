/*
 * Stand-in for the device: the host's part of starting the app under Robolectric. It starts the
 * backend replacement, lets Robolectric create the app as Android would (MyApplication from the
 * manifest), starts the manifest's launcher activity, lets the splash and its ad request run,
 * follows each screen the app starts by itself, and saves a PNG of each screen under
 * target/screens, printing each screen's class name. A first start stops at the guide, which waits
 * for the user; the launcher then plays the user's part (the guide's button, the 备孕 stage with
 * its default values) and starts the app a second time, which goes on to the main tabs.
 * Run by name: see the README.
 */
package mumsay.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import mumsay.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    private static BackendServer server;
    private static int screenCount;

    @BeforeClass
    public static void startBackend() {
        server = BackendServer.start(0);
        System.setProperty("mumsay.backend", server.getBaseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("first start");
        Activity guide = follow(launch);

        System.out.println("the user: the guide's last page, then the 备孕 stage with its defaults");
        android.support.v4.view.ViewPager pages = guide.findViewById(
                guide.getResources().getIdentifier("viewPager_lib", "id", guide.getPackageName()));
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        run(Duration.ofMillis(500));
        save(guide);
        Activity status = user(guide, "bt_login");
        Activity prepare = user(status, "status_setting_layout1");
        for (String row : new String[] {"status_prepare_layout1", "status_prepare_layout2", "status_prepare_layout3"}) {
            view(prepare, row).performClick();
            run(Duration.ofMillis(200));
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            run(Duration.ofMillis(200));
        }
        Activity main = user(prepare, "actionbar_right_text");
        android.widget.TabHost tabs = main.findViewById(android.R.id.tabhost);
        for (int tab = 1; tab < tabs.getTabWidget().getTabCount(); tab++) {
            tabs.getTabWidget().getChildTabViewAt(tab).performClick();
            run(Duration.ofSeconds(2));
            save(main);
        }

        System.out.println("next start");
        for (Activity open : new Activity[] {guide, status, prepare, main}) {
            open.finish();
        }
        follow(launch);
    }

    /** Clicks the view with the given id name, as the user does, and returns the screen then on top. */
    static Activity user(Activity activity, String idName) throws Exception {
        View view = view(activity, idName);
        // A tap lands on the nearest clickable view, as a touch does.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        Intent next = run(Duration.ofSeconds(5));
        if (next == null) {
            return activity;
        }
        Class<? extends Activity> type =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(type, next).setup().get();
        run(Duration.ofSeconds(1));
        save(started);
        return started;
    }

    /** Starts the activity of the intent, then each one the app starts by itself, until it waits. */
    static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = run(Duration.ofSeconds(2));
            save(activity);
            if (intent == null) {
                intent = run(Duration.ofSeconds(6));
            }
        }
        return activity;
    }

    static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Lets the app run (its timers, threads and requests) until it starts an activity or waits. */
    static Intent run(Duration limit) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's clock follows real time, which its threads (countdowns, requests) run on.
        for (long waited = 0; waited < limit.toMillis(); waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Saves what the screen shows as target/screens/NN-ClassName.png and prints the class name. */
    static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        String name = String.format("%02d-%s", ++screenCount, activity.getClass().getSimpleName());
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getName() + " -> target/screens/" + name + ".png");
    }
}
