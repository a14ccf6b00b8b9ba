/*
 * Captures the nested generic type OutputVO<List<AdvertisingVO>> for Gson, so an advertising
 * response can be parsed into typed objects at runtime.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AdvertisingTypeToken extends TypeToken<OutputVO<List<AdvertisingVO>>> {
	
	final FragmentHomeBody body;

	AdvertisingTypeToken(FragmentHomeBody body) {
		this.body = body;
	}
	
}
