/*
 * A horizontal strip of photo thumbnails ending in an add button, which reports taps on the add
 * button, a thumbnail or a thumbnail's delete badge to an OnPhotoClickedListener. Each entry is a
 * small LinearLayout wrapper. Photo wrappers are inserted just before the add button and tagged
 * with their position, and the add button is hidden once the strip holds maxNum photos. The
 * constructor and addAddImg reset the strip to the add button alone, and addImages rebuilds it
 * from a bitmap list.
 */
package com.obdato.mumsay.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obdato.mumsay.R;
import com.obdato.mumsay.util.DensityUtil;

import java.util.List;

public class PhotosView extends LinearLayout implements View.OnClickListener {
    /**
     * imageView and deleteView hold only the views made by the most recent addImage.
     */
    ImageView imageView;
    ImageView deleteView;
    private Activity activity;
    private ImageView addImageIcon;
    private OnPhotoClickedListener onPhotoClickedListener;
    /**
     * Photo limit; with 4, the fourth photo makes five children and hides the add button.
     */
    private int maxNum = 4;

    public PhotosView(Activity context, OnPhotoClickedListener onPhotoClickedListener) {
        super(context);
        activity = context;
        this.onPhotoClickedListener = onPhotoClickedListener;
        Drawable drawable = getResources().getDrawable(R.drawable.btn_add_selector);
        addImage(drawable);
    }

    public void addAddImg() {
        removeAllViews();
        Drawable drawable = getResources().getDrawable(R.drawable.btn_add_selector);
        addImage(drawable);
    }

    public void addImage(Drawable drawable) {
        LinearLayout linearLayout = new LinearLayout(activity);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, DensityUtil.dip2px(activity, 10), 0);
        linearLayout.setLayoutParams(layoutParams);
        imageView = new ImageView(activity);
        layoutParams = new LayoutParams(DensityUtil.dip2px(activity, 60), DensityUtil.dip2px(activity, 60));
        layoutParams.setMargins(0, DensityUtil.dip2px(activity, 10), 0, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setBackgroundDrawable(drawable);
        imageView.setOnClickListener(this);
        deleteView = new ImageView(activity);
        deleteView = new ImageView(activity);
        deleteView.setTag(3);
        layoutParams = new LayoutParams(DensityUtil.dip2px(activity, 20), DensityUtil.dip2px(activity, 20));
        // The badge's negative left margin pulls it 10 dp over the thumbnail's right edge, and the
        // thumbnail's 10 dp top margin leaves the badge sticking out above it.
        layoutParams.setMargins(DensityUtil.dip2px(activity, -10), 0, 0, 0);
        deleteView.setLayoutParams(layoutParams);
        deleteView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_del3_normal));
        deleteView.setOnClickListener(this);
        linearLayout.addView(imageView);
        // The first view added to an empty strip becomes the add button, with no delete badge and
        // no tag.
        if (getChildCount() == 0) {
            addView(linearLayout);
            addImageIcon = imageView;
        } else {
            linearLayout.addView(deleteView);
            // A photo goes just before the add button and is tagged with its index; e.g. children
            // [photo0, add] give tag 1 and insertion at index 1.
            linearLayout.setTag(getChildCount() - 1);
            addView(linearLayout, getChildCount() - 1);
        }

        // The children include the add button, so more than maxNum children means maxNum photos
        // are shown.
        if (getChildCount() > maxNum) {
            Log.e("TAG", "count: " + getChildCount());
            addImageIcon.setVisibility(GONE);
        }
    }

    public void addImages(List<Bitmap> bitmapTempList,int maxNum) {
        // The strip is cleared down to the add button before maxNum is updated and the bitmaps are
        // added in order.
        addAddImg();
        this.maxNum =maxNum;
        for (Bitmap bitmap : bitmapTempList) {
            Drawable drawable = new BitmapDrawable(bitmap);
            addImage(drawable);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == addImageIcon) {
            onPhotoClickedListener.onAddIconClick(v);
        } else {
            LinearLayout linearLayout = (LinearLayout) v.getParent();
            // The wrapper's tag gives the photo's position; the add button's wrapper never gets
            // here, because the add button is handled above.
            int position = (int) linearLayout.getTag();
            // Only the delete badge carries a tag (3); a thumbnail has none.
            if (Integer.valueOf(3).equals(v.getTag())) {
                removeView((View) v.getParent());
                // The listener gets the position as it was before renumbering.
                onPhotoClickedListener.onPhtotDelete(v, position);
                // Removing a photo always frees a slot, so the add button is shown again.
                if (!addImageIcon.isShown()) {
                    addImageIcon.setVisibility(VISIBLE);
                }
                // Wrapper tags are renumbered from 0 so positions stay contiguous; e.g. deleting 1
                // of tags 0, 1, 2 leaves 0, 1, and the add button's wrapper at the end gets 2.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setTag(i);
                }
            } else {
                onPhotoClickedListener.onPhtotClick(v, position);
            }
        }
    }

    public interface OnPhotoClickedListener {
        void onAddIconClick(View v);

        void onPhtotClick(View v, int position);

        void onPhtotDelete(View v, int position);
    }
}
