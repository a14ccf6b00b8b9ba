/*
 * Gson type token that reads the ad reply as a list of AdvertisingVO in OutputVO, matching the
 * cast in AdSuccessListener.
 */
package com.obdato.mumsay.fragment;

import com.google.gson.reflect.TypeToken;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;

import java.util.List;

final class AdTypeToken extends TypeToken<OutputVO<List<AdvertisingVO>>> {
	final FragmentTime time;

	AdTypeToken(FragmentTime time) {
		this.time = time;
	}
}
