/*
 * Gson type token capturing OutputVO<List<String>> at runtime, which ImageUploadCallback uses to
 * parse the upload reply, created with that callback as its owner.
 */
package com.obdato.mumsay.setting;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class UploadResultTypeToken extends TypeToken<OutputVO<List<String>>> {
	final ImageUploadCallback	imageUploadCallback;

	UploadResultTypeToken(ImageUploadCallback imageUploadCallback) {
		this.imageUploadCallback = imageUploadCallback;
	}
}
