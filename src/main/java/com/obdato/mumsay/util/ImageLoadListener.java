package com.obdato.mumsay.util;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

/**
 * Gets the network load result; a non-null bitmap is saved on a new thread, otherwise (unless it is
 * the immediate, not yet loaded callback) a failure toast is shown.
 */
final class ImageLoadListener implements ImageListener {

	final ImageSaveClickListener clickListener;
	final String url;

	ImageLoadListener(ImageSaveClickListener clickListener, String url) {
		this.clickListener = clickListener;
		this.url = url;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Toast当前网络错误...
		Toast.makeText(clickListener.context, "图片保存失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResponse(ImageContainer container, boolean isImmediate) {
		// 加载完成
		Bitmap bit = container.getBitmap();
		// 避免图片网络损坏
		if (null == bit) {// 图片保存失败
			if (!isImmediate) {
				Toast.makeText(clickListener.context, "图片保存失败", Toast.LENGTH_SHORT).show();
			}
		}else {
			// Saving runs off the thread that delivered the result.
			ImageSaveThread i=new ImageSaveThread(ImageLoadListener.this, bit);
			i.start();
		}
	}

}
