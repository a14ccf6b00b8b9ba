/*
 * Stand-in for the device: the host's part of starting the app under Robolectric. It starts the
 * backend replacement, lets Robolectric create the app as Android would (MyApplication from the
 * manifest), starts the manifest's launcher activity, lets the splash and its ad request run,
 * follows each screen the app starts by itself, and saves a PNG of each screen under
 * target/screens, printing each screen's class name. Run by name: see the README.
 */
package mumsay.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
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
        follow(launch);
    }

    /** Starts the activity of the intent, then each one the app starts by itself, until it waits. */
    static Activity follow(Intent intent) throws Exception {
        Activity activity = null;
        while (intent != null) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = run(Duration.ofSeconds(8));
            save(activity);
        }
        return activity;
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
