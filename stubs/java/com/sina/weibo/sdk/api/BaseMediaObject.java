package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Stand-in for the Weibo SDK's shared-object base: link, id, title, description and thumbnail.
 */
public abstract class BaseMediaObject {

    public String actionUrl;
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;

    /** Keeps the thumbnail as JPEG bytes, as the message carries it. */
    public void setThumbImage(Bitmap bitmap) {
        thumbData = toJpeg(bitmap);
    }

    static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
