/*
 * Loads each selected photo path into a Bitmap and reports to the activity's handler: one message
 * 5 first, then one message 4 per photo loaded.
 */
package com.obdato.mumsay.quanquan;

import android.graphics.Bitmap;

import com.obdato.mumsay.util.BitmapUtil;

import java.util.Iterator;

final class BlogLaunchImageLoader implements Runnable {
    final BlogLaunchActivity activity;

    BlogLaunchImageLoader(BlogLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.handler.obtainMessage(5).sendToTarget();

        // bitmaps is appended in selectedPhotos order, so one index names the same photo in both
        // lists; with no selection only message 5 is sent.
        for (Iterator iterator = activity.selectedPhotos.iterator(); iterator.hasNext();) {
            String photoPath = (String) iterator.next();
            Bitmap bitmap = BitmapUtil.loadBitmap(photoPath);
            activity.bitmaps.add(bitmap);
            activity.handler.obtainMessage(4).sendToTarget();
        }
    }
}
