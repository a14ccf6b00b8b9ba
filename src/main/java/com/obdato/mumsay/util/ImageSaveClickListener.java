/*
 * Saves the image on the viewer's current page when clicked, taking the index from
 * dialog.position, which PageChangeListener updates. URLs starting with "http" are fetched through
 * RequestManager and saved by ImageLoadListener. Other paths are decoded from disk and saved at
 * once on the click thread.
 */
package com.obdato.mumsay.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.obdato.mumsay.volley.RequestManager;

import java.util.List;

final class ImageSaveClickListener implements View.OnClickListener {

	final UIDialogUtil dialog;
	final List<String> images;
	final Context context;

	ImageSaveClickListener(UIDialogUtil dialog, List<String> images, Context context) {
		this.dialog = dialog;
		this.images = images;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// 取当前页的图片地址
		String curImg = images.get(dialog.position);
		// 网络图片
		if (curImg.startsWith("http")) {
			String url = curImg;
			// 通过一个回调监听来加载当前图片
			ImageLoadListener imageListener = new ImageLoadListener(ImageSaveClickListener.this, url);
			// 网络加载，通过回调监听来保存图片
			RequestManager.getInstance().loadImage(url, imageListener);
		}else {// 本地图片，直接保存
			// The file name keeps its leading slash, so "/sdcard/pics/a.jpg" gives "/a.jpg".
			String url=curImg;
			//保存图片名
			String fileName  = url.substring(url.lastIndexOf("/"), url.length());
			//从本地获取到图片
			Bitmap bit = BitmapFactory.decodeFile(url);
			//保存
			dialog.saveBitmap(context, bit, fileName);
		}
	}
	
}
