/*
 * Gson type token for List<ProvinceVO>, which keeps the element type that erasure would drop so a
 * JSON array parses into province entries.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.ProvinceVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ProvinceListType extends TypeToken<List<ProvinceVO>> {

	final ProvinceActivity activity;

	ProvinceListType(ProvinceActivity activity) {
		this.activity = activity;
	}

}
