/*
 * Installs itself as the process-wide uncaught-exception handler, as a singleton that is created
 * lazily. Call init once with a Context: it keeps that Context for CrashReporter's toast and saves
 * the previous default handler before replacing it. On a crash it starts a CrashReporter thread,
 * waits three seconds and then kills the process.
 */
package com.obdato.mumsay;

import android.content.Context;
import android.os.Process;

/**
 * UncaughtException处理类
 */
public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    Context context;

    private CrashHandler() {
    }

    private static CrashHandler instance;

    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    private Thread.UncaughtExceptionHandler defaultHandler;

    public final void init(Context context) {
        this.context = context;
        //获取系统默认的UncaughtException处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当程序中有未被捕获的异常，系统将会自动调用#uncaughtException方法
     * thread为出现未捕获异常的线程，ex为未捕获的异常，有了这个ex，我们就可以得到异常信息。
     */
    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        // Any non-null throwable counts as handled, so the saved default handler runs only when ex
        // is null.
        boolean handleException = false;
        if (ex != null) {
            StackTraceElement[] stackTrace = ex.getStackTrace();
            String message = ex.getMessage();
            new CrashReporter(this, stackTrace, message).start();
            handleException = true;
        }
        if (!handleException && defaultHandler != null) {
            //如果没有处理则让系统默认的异常处理器来处理
            defaultHandler.uncaughtException(thread, ex);
        } else {
            //Sleep一会后结束程序
            try {
                // The three-second pause gives the reporter thread time to show its toast and
                // write the log file before the process is killed.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
            }
            Process.killProcess(Process.myPid());
            System.exit(10);
        }
    }

}
