/*
 * Subclassing keeps List<String> visible at runtime despite erasure, so Gson can build the list;
 * the activity field is stored but never read here.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson target type: OutputVO parameterised with List<String>.
 */
final class UploadResultType extends TypeToken<OutputVO<List<String>>> {

	final BlogDetailActivity activity;

	UploadResultType(BlogDetailActivity activity) {
		this.activity = activity;
	}

}
