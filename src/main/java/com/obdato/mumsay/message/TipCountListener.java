/*
 * Handles a successful tip count response. It reads the notice, comment, zan and vote counts from
 * the result, caches the whole count object in the user session, and updates the activity's four
 * badge views. Nothing happens when the base success check fails.
 */
package com.obdato.mumsay.message;

import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.obdato.mumsay.volley.ApiResponseListener;

final class TipCountListener extends ApiResponseListener{

	final MyMessageActivity activity;
	
	TipCountListener(MyMessageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean isSuccess(Object response) {
		if (super.isSuccess(response)) {
			
			OutputVO<TipCountVO> output = (OutputVO<TipCountVO>) response;
			TipCountVO countVO = output.getBody().getResult();
			int noticeCount = countVO.getNoticeCount();
			int commentCount = countVO.getTipCommentCount();
			int zanCount = countVO.getTipZanCount();
			int voteCount = countVO.getTipVoteCount();
			
			// 缓存用户的消息总数
			UserSession.getInstance().setTipCountVO(countVO);
			
			// Each badge is skipped when its view is null. A count above zero shows the number, so
			// 3 shows "3". Zero or a negative count hides the badge with GONE so that it takes no
			// space.
			if (activity.noticeCountView != null) {
				if (noticeCount > 0) {
					activity.noticeCountView.setText(String.valueOf(noticeCount));
					activity.noticeCountView.setVisibility(View.VISIBLE);
				} else {
					activity.noticeCountView.setVisibility(View.GONE);
				}
			}
			
			if (activity.commentCountView != null) {
				if (commentCount > 0) {
					activity.commentCountView.setText(String.valueOf(commentCount));
					activity.commentCountView.setVisibility(View.VISIBLE);
				} else {
					activity.commentCountView.setVisibility(View.GONE);
				}
			}
			
			if (activity.zanCountView != null) {
				if (zanCount > 0) {
					activity.zanCountView.setText(String.valueOf(zanCount));
					activity.zanCountView.setVisibility(View.VISIBLE);
				} else {
					activity.zanCountView.setVisibility(View.GONE);
				}
			}
			
			if (activity.voteCountView != null) {
				if (voteCount > 0) {
					activity.voteCountView.setText(String.valueOf(voteCount));
					activity.voteCountView.setVisibility(View.VISIBLE);
				} else {
					activity.voteCountView.setVisibility(View.GONE);
				}
			}
		
		}
		return super.isSuccess(response);
	}
}
