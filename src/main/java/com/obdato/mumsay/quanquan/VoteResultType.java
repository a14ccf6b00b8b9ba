/*
 * Gson TypeToken subclass that keeps the OutputVO parse type for the vote request available at
 * runtime.
 */
package com.obdato.mumsay.quanquan;

import com.obdato.mumsay.entity.OutputVO;
import com.google.gson.reflect.TypeToken;

final class VoteResultType extends TypeToken<OutputVO> {

	final VoteOptionClickListener owner;
	
	VoteResultType(VoteOptionClickListener owner) {
		super();
		this.owner = owner;
	}
	
}
