/*
 * Gson TypeToken subclass that keeps OutputVO<List<AdvertisingVO>> as the runtime parse type of
 * the ad response.
 */
package com.obdato.mumsay.quanquan.loader;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AdListType extends TypeToken<OutputVO<List<AdvertisingVO>>> {
	
	final AdLoader owner;
	
	AdListType(AdLoader owner) {
		super();
		this.owner = owner;
	}
	
}
