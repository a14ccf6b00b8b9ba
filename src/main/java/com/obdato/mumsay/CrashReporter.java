/*
 * Worker thread that shows a crash toast and writes the exception message and stack frames to a
 * new file in a "log" directory on external storage. It takes the Context from the CrashHandler
 * that created it, and it gets the frames and message from that handler's uncaughtException.
 */
package com.obdato.mumsay;

import android.os.Environment;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

final class CrashReporter extends Thread {
    final CrashHandler crashHandler;
    final StackTraceElement[] stackTraceElement;
    final String crashReporter;

    CrashReporter(CrashHandler crashHandler, StackTraceElement[] stackTraceElement, String crashReporter) {
        this.crashHandler = crashHandler;
        this.stackTraceElement = stackTraceElement;
        this.crashReporter = crashReporter;
    }

    @Override
    public final void run() {
        // Toast needs a Looper on the calling thread, and this is not the main thread.
        Looper.prepare();

        Toast.makeText(crashHandler.context,
                "程序出现异常,3秒后即将关闭该页面,请联系我们,我们会尽快处理,给你带来的不便请原谅!",
                Toast.LENGTH_LONG).show();

        StackTraceElement[] elements = stackTraceElement;
        String messages = crashReporter;
        // The name holds the current time in milliseconds, so each crash normally gets its own
        // file.
        String fileName = "crash-" + new Date().getTime() + ".txt";

        File file = new File(Environment.getExternalStorageDirectory() + "/log");
        if (!file.exists()) {
            file.mkdirs();
        }

        File crashFile = new File(file, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(crashFile, true);
            if (messages != null) {
                fos.write(messages.getBytes());
            }

            // Frames are written one after another with nothing between them, and a null message
            // is skipped.
            for (int i = 0; i < elements.length; i++) {
                fos.write(elements[i].toString().getBytes());
            }

            fos.flush();
            fos.close();
        } catch (Exception e) {
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }

        // loop() keeps this thread's message queue running so the toast can be displayed, and it
        // blocks until CrashHandler kills the process.
        Looper.loop();
    }
}
