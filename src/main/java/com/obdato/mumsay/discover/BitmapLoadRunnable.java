/*
 * Decodes each selected photo path into a bitmap, appends it to the activity's bitmap list and,
 * after every single decode, sends message 4 to the activity's UI handler, so the preview can
 * refresh one image at a time.
 */
package com.obdato.mumsay.discover;

import android.graphics.Bitmap;
import android.os.Message;

import com.obdato.mumsay.util.BitmapUtil;

import java.util.Iterator;

final class BitmapLoadRunnable implements Runnable {
    final VoteLaunchActivity activity;

    BitmapLoadRunnable(VoteLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        for (Iterator iterator = activity.selectedPhotoPaths.iterator(); iterator.hasNext();) {
            String path = (String) iterator.next();
            Bitmap image = BitmapUtil.loadBitmap(path);
            // Bitmaps are added in path order; the handler compares this list's size with the path
            // count to decide when all are ready.
            activity.bitmaps.add(image);
            Message message = activity.uiHandler.obtainMessage(4);
            message.sendToTarget();
        }
    }
}
