/*
 * Subclassing TypeToken keeps OutputVO<List<SpecialVO>> at runtime, so Gson can parse the topic
 * preview reply into a list.
 */
package com.obdato.mumsay.fragment;

import com.google.gson.reflect.TypeToken;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.SpecialVO;

import java.util.List;

final class SpecialListType extends TypeToken<OutputVO<List<SpecialVO>>> {
	final FragmentTimeSpecial2 fragment;

	SpecialListType(FragmentTimeSpecial2 fragment) {
		this.fragment = fragment;
	}
}
