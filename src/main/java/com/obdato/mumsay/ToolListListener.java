/*
 * When a tools response is accepted, stores the list on the activity and either refreshes the grid
 * or, for a null or empty list, shows the empty state; after that it ends the pull-to-refresh. It
 * returns the base class's verdict.
 */
package com.obdato.mumsay;

import com.obdato.mumsay.entity.MmToolVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

import java.util.List;

final class ToolListListener extends
		ApiResponseListener {
	final MoreToolsActivity activity;

	ToolListListener(MoreToolsActivity moreToolsActivity) {
		activity = moreToolsActivity;
	}

	@Override
	public final boolean isSuccess(Object result) {
		if (super.isSuccess(result)) {
			@SuppressWarnings({ "unchecked", "rawtypes" })
			OutputVO<List<MmToolVO>> output = (OutputVO) result;
			ResultVO<List<MmToolVO>> resultVO = output.getBody();
			activity.tools = resultVO.getResult();
			if (activity.tools != null && activity.tools.size() != 0) {
				MoreToolsActivity.updateAdapter(activity);

			} else {
				MoreToolsActivity.showEmptyState(activity, false);
			}
			activity.refreshView.onHeaderRefreshComplete();
		}
		return super.isSuccess(result);
	}
}
