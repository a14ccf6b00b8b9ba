/*
 * When a tip count response is accepted, copies the counts into MainActivity's fields, stores the
 * whole TipCountVO in the session and calls MainActivity.updatePoint. It returns the base class's
 * verdict.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TipCountListener extends ApiResponseListener {
	final MainActivity activity;

	TipCountListener(MainActivity mainActivity) {
		activity = mainActivity;
	}

	@Override
	public final boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			OutputVO<TipCountVO> output = (OutputVO) result;
			TipCountVO tipCountVO = output.getBody().getResult();
			// The fields pair up by code, not by name: noticeCount feeds pushCount,
			// TipCommentCount feeds replyCount, TipVoteCount feeds followCount and TipZanCount
			// feeds systemCount.
			activity.pushCount = tipCountVO.getNoticeCount();
			activity.replyCount = tipCountVO.getTipCommentCount();
			activity.followCount = tipCountVO.getTipVoteCount();
			activity.systemCount = tipCountVO.getTipZanCount();
			UserSession.getInstance().setTipCountVO(tipCountVO);
			MainActivity.updatePoint(activity);
		}
		return super.isSuccess(result);
	}
}
