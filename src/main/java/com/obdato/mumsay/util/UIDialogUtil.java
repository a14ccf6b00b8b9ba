/*
 * show builds the dialog in code. One copy of the picture list feeds the ViewPager adapter, the
 * save button's listener and the page listener, so all three index the same list. The dialog,
 * position and pageCountView fields are set by show, and show passes this to the save and page
 * listeners, which gives them access to those fields. showWithCallback needs show to run first,
 * because it sets its dismiss listener on the dialog that show creates.
 */
package com.obdato.mumsay.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obdato.mumsay.volley.RequestManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A full-screen dialog that shows pictures (URLs or local paths) one page each, with the page
 * number ("2/5") and a button that saves the current picture. A tap on a picture closes it.
 */
public final class UIDialogUtil {

    /** The page shown, 0-based; PageChangeListener keeps it up to date. */
    int position;
    TextView pageCountView;
    /**
     * Replaced by each call to show; picture taps and showWithCallback act on the latest dialog.
     */
    private Dialog dialog;

    public void show(Context context, List<String> images, int index) {
        // Copied, so later changes to the caller's list don't alter the pages.
        List<String> pages = new ArrayList<String>(images);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PicturePagerAdapter(pages));
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // 16 dp in pixels, e.g. 32 px at density 2; the save button's vertical padding is half
        // that, 16 px.
        int margin = DensityUtil.dip2px(context, 16);
        pageCountView = new TextView(context);
        pageCountView.setTextColor(Color.WHITE);
        pageCountView.setTextSize(18);
        FrameLayout.LayoutParams countParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        countParams.topMargin = margin;
        root.addView(pageCountView, countParams);

        TextView saveView = new TextView(context);
        saveView.setText("保存");
        saveView.setTextColor(Color.WHITE);
        saveView.setTextSize(16);
        saveView.setPadding(margin, margin / 2, margin, margin / 2);
        saveView.setBackgroundColor(0x80000000);
        saveView.setOnClickListener(new ImageSaveClickListener(this, pages, context));
        FrameLayout.LayoutParams saveParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        saveParams.setMargins(margin, margin, margin, margin);
        root.addView(saveView, saveParams);

        pager.addOnPageChangeListener(new PageChangeListener(this, pages));
        // Clamps index into the pages: with 5 pictures, 7 gives 4 (label "5/5") and -1 gives 0
        // (label "1/5"); an empty list gives 0 and the label "1/0".
        position = Math.max(0, Math.min(index, pages.size() - 1));
        pager.setCurrentItem(position);
        pageCountView.setText((position + 1) + "/" + pages.size());

        dialog.setContentView(root);
        dialog.show();
    }

    /** As show; callback is told when the dialog closes. */
    public void showWithCallback(Context context, ArrayList<String> images, int index, DismissCallback callback) {
        show(context, images, index);
        // Set after show, since the dialog only exists once show has run.
        dialog.setOnDismissListener(new DismissCallback2(this, callback));
    }

    /**
     * Writes the bitmap as a JPEG under StorageUtil.getSavePath() (fileName starts with "/"), lets
     * the gallery know and tells the user. May run on any thread.
     */
    void saveBitmap(final Context context, Bitmap bitmap, String fileName) {
        String message;
        File file = new File(StorageUtil.getSavePath() + fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // JPEG at quality 100; the stream is closed even when compress throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
            // The gallery is told only after the stream is closed, so it scans the finished file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            message = "图片已保存至" + file.getPath();
        } catch (Exception e) {
            message = "图片保存失败";
        }
        final String text = message;
        // Posted to the main looper, since the toast must be shown from a thread with a looper and
        // saveBitmap may run on any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds each page's ImageView only when the pager asks for it and drops it in destroyItem;
     * the view itself serves as the page's key.
     */
    private final class PicturePagerAdapter extends PagerAdapter {
        private final List<String> images;

        PicturePagerAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int index) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            String image = images.get(index);
            // The "http" prefix covers https too; anything else is read as a file path and scaled
            // by BitmapUtil, and a failed decode leaves the page empty.
            if (image.startsWith("http")) {
                RequestManager.loadImage(image, imageView, 0, 0);
            } else {
                imageView.setImageBitmap(BitmapUtil.loadBitmap(image));
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a picture closes the dialog held in the field.
                    dialog.dismiss();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int index, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
