package com.obdato.mumsay.message;

import android.view.View;

import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.TipCountVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * Shows the four unread counts as badges on the message fragment's rows.
 */
final class TipCountCallback extends ApiResponseListener {

	final FragmentPageMessage page;

	TipCountCallback(FragmentPageMessage fragmentPageMessage) {
		this.page = fragmentPageMessage;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final boolean isSuccess(Object obj) {
		// Badges change only on a successful response. Otherwise they keep their last state.
		if (super.isSuccess(obj)) {
			TipCountVO tipCount = ((OutputVO<TipCountVO>) obj).getBody()
					.getResult();
			int noticeCount = tipCount.getNoticeCount();
			int tipCommentCount = tipCount.getTipCommentCount();
			int tipZanCount = tipCount.getTipZanCount();
			int tipVoteCount = tipCount.getTipVoteCount();
			
			// Each badge is checked for null before use. A positive count is shown as text, for
			// example 3 shows "3". Zero or a negative count hides the badge.
			if(page.noticeCountView!=null){
				if(noticeCount > 0){
					page.noticeCountView.setText(String.valueOf(noticeCount));
			        page.noticeCountView.setVisibility(View.VISIBLE);
				} else{
					page.noticeCountView.setVisibility(View.GONE);
				}
			}
			if(page.commentCountView!=null){
				if(tipCommentCount>0){
					page.commentCountView.setText(String.valueOf(tipCommentCount));
					page.commentCountView.setVisibility(View.VISIBLE);
				} else{
					page.commentCountView.setVisibility(View.GONE);
				}
			}
			if(page.zanCountView!=null){
				if(tipZanCount>0){
					page.zanCountView.setText(String.valueOf(tipZanCount));
					page.zanCountView.setVisibility(View.VISIBLE);
				} else{
					page.zanCountView.setVisibility(View.GONE);
				}
			}
			if(page.voteCountView!=null){
				if(tipVoteCount>0){
					page.voteCountView.setText(String.valueOf(tipVoteCount));
					page.voteCountView.setVisibility(View.VISIBLE);
				} else{
					page.voteCountView.setVisibility(View.GONE);
				}
			}
		}
		// Returns the base result, so the caller sees the same success value that gated the
		// updates.
		return super.isSuccess(obj);
	}
	
}
