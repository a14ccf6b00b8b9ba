/*
 * A Gson TypeToken that keeps the generic type OutputVO<List<AdvertisingVO>> for parsing
 * advertising-list responses.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AdvertisingListType extends
		TypeToken<OutputVO<List<AdvertisingVO>>> {
	final FragmentPageHome home;
	
	AdvertisingListType(FragmentPageHome home) {
		this.home = home;
	}
}
