/*
 * Holds one image folder for the album screen: its path, a display name cut from that path, a
 * cover image path and the list of images found in it.
 */
package com.obdato.mumsay;

import java.util.ArrayList;
import java.util.List;

final class AlbumFolder {
	final MultipleChoiceAlbumActivity activity;

	AlbumFolder(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity) {
		activity = multipleChoiceAlbumActivity;
		images = new ArrayList<AlbumImage>();
	}

	/**
	 * 文件目录路径
	 */
	private String path;
	/**
	 * 封面路径
	 */
	private String coverPath;
	/**
	 * 文件夹名
	 */
	private String name;

	public List<AlbumImage> images;

	public final String getCoverPath() {
		return coverPath;
	}

	public final void setPath(String path) {
		this.path = path;
		int lastIndex = this.path.lastIndexOf("/");
		// The name starts at the last slash and keeps it, so "/sdcard/DCIM" gives "/DCIM"; a path
		// with no slash makes lastIndexOf return -1 and substring throw.
		this.name = this.path.substring(lastIndex);
	}

	public final String getName() {
		return name;
	}

	public final void setCoverPath(String path) {
		coverPath = path;
	}
}
