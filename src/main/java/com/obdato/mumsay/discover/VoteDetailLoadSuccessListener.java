/*
 * Success callback for the vote detail request. When the base check passes, it either renders the
 * returned vote or replaces the screen with an empty-state layout.
 */
package com.obdato.mumsay.discover;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.volley.ApiResponseListener;

// 投票详情页加载成功监听器
final class VoteDetailLoadSuccessListener extends ApiResponseListener {
	final VoteDetailActivity activity;

	VoteDetailLoadSuccessListener(VoteDetailActivity activity) {
		this.activity = activity;

	}

	@Override
	public boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			final OutputVO<VoteVO> result = (OutputVO<VoteVO>) obj;
			final VoteVO data = result.getBody().getResult();
			if (data != null) {
				activity.showVoteDetail(data);
			} else {
				// With no vote in the body, the whole page becomes the empty-state layout, whose
				// second child must be a TextView to take the tips_no_page text.
				final LinearLayout view = (LinearLayout) LayoutInflater.from(
						activity.getApplicationContext()).inflate(R.layout.layout_empty_state,
						null);
				view.getChildAt(0);
				((TextView) view.getChildAt(1)).setText(activity.getResources().getString(
						R.string.tips_no_page));
				view.getChildAt(2);
				activity.setContentView(view);
			}
		}
		// The result is the base class verdict, whichever branch ran above.
		return super.isSuccess(obj);
	}

}
