package com.obdato.mumsay.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue (started by MyApplication through init) and the image
 * loader on top of it, with a memory cache of decoded bitmaps.
 */
public final class RequestManager {

    private static RequestManager instance;
    private static RequestQueue requestQueue;
    private static ImageLoader imageLoader;

    private RequestManager() {
    }

    public static void init(Context context) {
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        // An eighth of the heap, counted in kilobytes.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        final LruCache<String, Bitmap> bitmaps = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return bitmaps.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                bitmaps.put(url, bitmap);
            }
        });
    }

    public static RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public static RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public static ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void add(Request<?> request) {
        requestQueue.add(request);
    }

    public void addRequest(Request<?> request) {
        add(request);
    }

    public void cancelAll(Object tag) {
        requestQueue.cancelAll(tag);
    }

    /** The stored answers of ApiRequest (and Volley's other stored responses). */
    public Cache getCacheManager() {
        return requestQueue.getCache();
    }

    public void loadImage(String url, ImageLoader.ImageListener listener) {
        imageLoader.get(url, listener);
    }

    public void loadBitmap(String url, ImageLoader.ImageListener listener) {
        loadImage(url, listener);
    }

    /**
     * Shows the picture at url in view: defaultImage while loading, errorImage when it fails or
     * there is no url (0 leaves the view as it is).
     */
    public static void loadImage(String url, ImageView view, int defaultImage, int errorImage) {
        loadImage(url, view, defaultImage, errorImage, 0);
    }

    /** As above, the bitmap decoded at most maxWidth pixels wide (0: full size). */
    public static void loadImage(String url, ImageView view, int defaultImage, int errorImage, int maxWidth) {
        if (TextUtils.isEmpty(url)) {
            if (errorImage != 0) {
                view.setImageResource(errorImage);
            }
            return;
        }
        imageLoader.get(url, ImageLoader.getImageListener(view, defaultImage, errorImage), maxWidth, 0);
    }

    public static void displayImage(String url, ImageView view, int defaultImage, int errorImage) {
        loadImage(url, view, defaultImage, errorImage);
    }

    public static void loadScaledImage(String url, ImageView view, int defaultImage, int errorImage, int maxWidth) {
        loadImage(url, view, defaultImage, errorImage, maxWidth);
    }
}
