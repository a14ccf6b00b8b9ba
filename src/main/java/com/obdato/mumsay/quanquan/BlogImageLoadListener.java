/*
 * Sizes and shows one blog image once its bitmap arrives, scales it to the screen width, and makes
 * a tap open a preview of all images at this one's index.
 */
package com.obdato.mumsay.quanquan;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.ScreenUtil;

import java.util.List;

final class BlogImageLoadListener implements ImageLoader.ImageListener {

	final BlogDetailActivity activity;
	final ImageView imageView;
	final List imageUrls;
	final int index;

	BlogImageLoadListener(BlogDetailActivity activity, ImageView imageView, List imageUrls, int index) {
		this.activity = activity;
		this.imageView = imageView;
		this.imageUrls = imageUrls;
		this.index = index;
	}

	/**
	 * Load errors are ignored, so the image view keeps whatever it already showed.
	 */
	public void onErrorResponse(VolleyError error) {
	}

	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
		Bitmap bitmap = container.getBitmap();
		// A null bitmap leaves the view untouched, as in an immediate callback that comes before
		// loading ends.
		if(bitmap != null) {
			int width = ScreenUtil.getScreenWidth(activity.getApplicationContext()) - DensityUtil.dip2px(activity.getApplicationContext(), 30.0F);
			// Height keeps the aspect ratio: a 1080-pixel screen with a 30dp margin at density 3
			// gives width 990, so a 500x250 bitmap becomes 990x495.
			int height = (int)((float)width / bitmap.getWidth() * bitmap.getHeight() );
			android.widget.LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
			params.bottomMargin = DensityUtil.dip2px(activity, 10.0F);
			params.gravity = Gravity.CENTER;
			imageView.setLayoutParams(params);
			imageView.setImageDrawable(new BitmapDrawable(bitmap));
			imageView.setOnClickListener(new ImagePreviewClickListener(this));
		}
	}
}
