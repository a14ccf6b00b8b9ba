/*
 * Gson type token for OutputVO<VersionVO>, which keeps the generic type for parsing; the activity
 * field is only stored.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.VersionVO;
import com.google.gson.reflect.TypeToken;

final class VersionTypeToken extends TypeToken<OutputVO<VersionVO>> {
	final BaseActivity activity;

	VersionTypeToken(BaseActivity activity) {
		this.activity = activity;
	}
}
