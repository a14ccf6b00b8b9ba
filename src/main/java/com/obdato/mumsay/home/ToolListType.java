/*
 * A Gson TypeToken keeping the type OutputVO<List<MmToolVO>> for parsing tool-list responses.
 */
package com.obdato.mumsay.home;

import com.obdato.mumsay.entity.MmToolVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ToolListType extends TypeToken<OutputVO<List<MmToolVO>>> {
	final FragmentHomeBody body;
	
	ToolListType(FragmentHomeBody body) {
		this.body = body;
	}
}
