/*
 * Sizes and fills the page's float-box icon once an ad image arrives. Each side of the icon is one
 * third of the bitmap's pixel size, passed to DensityUtil.dip2px as a dp value.
 */
package com.obdato.mumsay.home;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.obdato.mumsay.util.DensityUtil;

// 广告图片加载回调，修改相关控件大小
final class AdImageListener implements ImageListener {
	final HomeAdLoadListener parent;
	
	AdImageListener(HomeAdLoadListener parent) {
		this.parent = parent;
	}
	
				
	/**
	 * A failed load leaves the float-box icon exactly as it was.
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
	}

	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		Bitmap bitmap = response.getBitmap();
		if (bitmap != null) {
			int height = bitmap.getHeight();
			int width = bitmap.getWidth();
			// parent.parent is the FragmentPageHome. Integer division floors, so a 301×150 bitmap
			// gives dip2px the values 100 and 50.
			parent.parent.floatBoxIcon.getLayoutParams().width = DensityUtil.dip2px(parent.parent.getActivity(), width/3);
			parent.parent.floatBoxIcon.getLayoutParams().height = DensityUtil.dip2px(parent.parent.getActivity(), height/3);
			parent.parent.floatBoxIcon.setBackgroundDrawable(new BitmapDrawable(bitmap));
		}
	}

}
