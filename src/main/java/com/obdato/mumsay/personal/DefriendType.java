/*
 * Gson type token whose getType() yields OutputVO<PageVO>, the shape the defriend response is
 * parsed into.
 */
package com.obdato.mumsay.personal;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.google.gson.reflect.TypeToken;

final class DefriendType extends TypeToken<OutputVO<PageVO>> {

	final PersonalActivity activity;

	public DefriendType(PersonalActivity activity) {
		super();
		this.activity = activity;
	}
}
