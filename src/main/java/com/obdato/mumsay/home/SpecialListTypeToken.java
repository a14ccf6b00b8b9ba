/*
 * Captures the nested type OutputVO<List<SpecialVO>> for Gson, so a special-list response can be
 * parsed into typed objects.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.SpecialVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SpecialListTypeToken extends TypeToken<OutputVO<List<SpecialVO>>> {
	
	final FragmentHomeBody body;

	SpecialListTypeToken(FragmentHomeBody body) {
		this.body = body;
	}
	
}
