/*
 * Gson type token that parses the gold-points answer as an OutputVO whose result is a String.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class GoldsType extends TypeToken<OutputVO<String>> {
	final FragmentPageHome home;
	
	GoldsType(FragmentPageHome home) {
		this.home = home;
	}
}
