/*
 * Writes a downloaded bitmap off the UI thread through the dialog's saveBitmap, naming it after
 * the URL's last segment with its slash, such as "/a.png".
 */
package com.obdato.mumsay.util;

import android.graphics.Bitmap;

final class ImageSaveThread extends Thread{
	final ImageLoadListener listener;
	final Bitmap bitmap;


	ImageSaveThread(ImageLoadListener listener, Bitmap bitmap){
		this.listener=listener;
		this.bitmap=bitmap;
	}
	public void run(){
		//线程中保存图片
		String br = listener.url.substring(listener.url.lastIndexOf("/"), listener.url.length());
		listener.clickListener.dialog.saveBitmap(listener.clickListener.context, bitmap, br);
	}
}
