package com.obdato.mumsay.util;

import android.app.Application;

import java.io.File;

/**
 * The app's directories, on external storage when there is some (AppUtil holds the application).
 * Each is created when asked for.
 */
public final class StorageUtil {

    /** The cache: downloaded and temporary files, emptied by "清除缓存". */
    public static String getCachePath() {
        Application app = AppUtil.getApplication();
        File dir = app.getExternalCacheDir();
        return ensure(dir != null ? dir : app.getCacheDir());
    }

    /** Where the app keeps its own files, e.g. photos taken for the profile. */
    public static String getStorageDir() {
        Application app = AppUtil.getApplication();
        File dir = app.getExternalFilesDir(null);
        return ensure(dir != null ? dir : app.getFilesDir());
    }

    /** Where pictures are saved: those prepared for upload and those the user saves. Ends with "/". */
    public static String getSavePath() {
        return ensure(new File(getStorageDir(), "images")) + "/";
    }

    private static String ensure(File dir) {
        dir.mkdirs();
        return dir.getPath();
    }
}
