/*
 * Stateless static helpers, apart from one stored Application reference; getApplication returns
 * null until setApplication has been called. The network and package lookups return neutral values
 * ("" or 0) instead of throwing when information is missing, and the file helpers walk directory
 * trees recursively.
 */
package com.obdato.mumsay.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Application-wide helpers: the network state, the app's version, files and view positions.
 */
public final class AppUtil {

    /** Set by MyApplication on start; StorageUtil takes its directories from it. */
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A null result means there is no active network, which counts as unavailable.
        return info != null && info.isConnected();
    }

    /** "wifi", "mobile", or "" without a connection. */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        if (info == null || !info.isConnected()) {
            return "";
        }
        // Any connected type other than Wi-Fi, such as Ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, which is treated the same as having no network.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Looks up the app's own package; a NameNotFoundException yields null, which the callers turn
     * into 0 or an empty name.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Deletes a file, or a directory with all it holds. */
    public static void deleteFile(File file) {
        // listFiles returns null for a plain file or an unreadable directory, so only directories
        // recurse. Children are deleted first because a non-empty directory cannot be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /** The size of a file or directory tree for display, e.g. "0B", "12.50KB", "3.20MB". */
    public static String getFileSize(String path) {
        double size = sizeOf(new File(path));
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit reaches GB. Example: 3,355,443
        // bytes becomes 3276.8 KB, then "3.20MB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return (unit == 0 ? String.valueOf((long) size) : new DecimalFormat("0.00").format(size)) + units[unit];
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            // A plain file gives its length(), and a path that does not exist gives 0.
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }

    /** The view's x and y on the screen. */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status bar height resource by name, and gives 0 if the platform has
        // no such resource.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
