/*
 * One picture's file path, used both to load its thumbnail and as the key looked up in the
 * activity's selectedPaths.
 */
package com.obdato.mumsay;

final class AlbumImage {
	final MultipleChoiceAlbumActivity activity;

	String path;

	public AlbumImage(MultipleChoiceAlbumActivity multipleChoiceAlbumActivity, String filePath) {
		activity = multipleChoiceAlbumActivity;
		this.path = filePath;
	}
}
