package com.obdato.mumsay.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obdato.mumsay.R;
import com.obdato.mumsay.volley.ApiErrorListener;

/**
 * When a request fails, shows the no-network view with a retry button.
 */
final class MessageListErrorListener extends ApiErrorListener {

	final MessageListActivity activity;

	MessageListErrorListener(MessageListActivity blogListActivity) {
		this.activity = blogListActivity;
	}

	@Override
	public final void onErrorResponse(VolleyError veolleyError) {
		super.onErrorResponse(veolleyError);
		// Loading is cleared first, so paging and retry can send a new request.
		activity.loading = false;
		activity.refreshView.onHeaderRefreshComplete();
		activity.refreshView.setVisibility(View.GONE);
		activity.emptyContainer.setVisibility(View.VISIBLE);
		LinearLayout emptyView = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.layout_empty_state, null);
		ImageView iconView = (ImageView) emptyView.getChildAt(0);
		TextView labelView = (TextView) emptyView.getChildAt(1);
		Button refreshBtn = (Button) emptyView.getChildAt(2);
		iconView.setBackgroundResource(R.drawable.icon_no_net);
		labelView.setText(activity.getResources().getString(
				R.string.tips_no_net));
		refreshBtn.setText("重新加载");
		refreshBtn.setOnClickListener(new RefreshClickListener(activity));
		refreshBtn.setVisibility(View.VISIBLE);
		// Replaces an empty view added earlier.
		activity.emptyContainer.removeAllViews();
		activity.emptyContainer.addView(emptyView);
	}

}
