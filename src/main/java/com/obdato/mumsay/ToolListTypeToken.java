/*
 * Gson type token for OutputVO<List<MmToolVO>>, so the element type of the list is kept when the
 * tools response is parsed; the activity field is only stored.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.MmToolVO;
import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ToolListTypeToken extends TypeToken<OutputVO<List<MmToolVO>>> {
	final MoreToolsActivity activity;

	ToolListTypeToken(MoreToolsActivity moreToolsActivity) {
		this.activity = moreToolsActivity;
	}
}
