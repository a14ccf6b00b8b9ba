/*
 * Gson type token for a vote detail response, an OutputVO wrapping a VoteVO, tied to the detail
 * activity.
 */
package com.obdato.mumsay.discover;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.VoteVO;
import com.google.gson.reflect.TypeToken;

// 解析投票详情返回结果类型
final class VoteDetailType extends TypeToken<OutputVO<VoteVO>> {
	final VoteDetailActivity activity;

	VoteDetailType(VoteDetailActivity activity) {
		this.activity = activity;
	}

}
