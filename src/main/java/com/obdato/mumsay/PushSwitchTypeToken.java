/*
 * Gson type token that captures OutputVO<PushSwitchVO>, so the generic response type survives
 * erasure during parsing; the activity field is only stored.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PushSwitchVO;
import com.google.gson.reflect.TypeToken;

final class PushSwitchTypeToken extends
		TypeToken<OutputVO<PushSwitchVO>> {
	final MainActivity activity;

	PushSwitchTypeToken(MainActivity mainActivity) {
		activity = mainActivity;
	}
}
