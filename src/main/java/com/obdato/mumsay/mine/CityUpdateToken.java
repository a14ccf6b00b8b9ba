/*
 * Gson TypeToken subclass; subclassing keeps the full generic type OutputVO<UserVO> available at
 * runtime for deserialization.
 */
package com.obdato.mumsay.mine;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.google.gson.reflect.TypeToken;

final class CityUpdateToken extends
		TypeToken<OutputVO<UserVO>> {
	
	CityUpdateToken(CityActivity activity) {
		this.activity = activity;
	}

	final CityActivity activity;
	
}
