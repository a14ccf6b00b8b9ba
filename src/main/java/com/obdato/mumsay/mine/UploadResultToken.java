/*
 * Gson TypeToken subclass capturing OutputVO<List<String>>, which PersonalInfoUploadCallback uses
 * to parse the upload reply.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class UploadResultToken extends TypeToken<OutputVO<List<String>>> {

	final PersonalInfoUploadCallback callback;

	UploadResultToken(PersonalInfoUploadCallback callback) {
		this.callback = callback;
	}

}
