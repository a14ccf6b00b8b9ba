/*
 * On click, opens a tool's page in WebPageActivity, with the URL mapped through the host
 * BaseActivity's getBaikeUrl, and logs the tool name under an event chosen by the body's toolType.
 */
package com.obdato.mumsay.home;

import android.content.Intent;
import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.WebPageActivity;
import com.obdato.mumsay.entity.MmToolVO;

final class ToolClickListener implements View.OnClickListener {

	final MmToolVO tool;
	final FragmentHomeBody body;

	ToolClickListener(FragmentHomeBody body, MmToolVO tool) {
		this.body = body;
		this.tool = tool;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(body.getActivity(), WebPageActivity.class);
		intent.putExtra("web_url", ((BaseActivity) body.getActivity()).getBaikeUrl(tool.getToolUrl()));
		// Type 1 logs "txgj"; every other type, not just 2, adds the "searchFlag" extra and logs
		// "yybk".
		if (body.toolType == 1) {
			AnalyticsTracker.onEvent(body.getActivity(), "txgj", tool.getToolName());
		} else {
			intent.putExtra("searchFlag", "孕育知识");
			AnalyticsTracker.onEvent(body.getActivity(), "yybk", tool.getToolName());
		}
		body.startActivity(intent);
	}
	
}
