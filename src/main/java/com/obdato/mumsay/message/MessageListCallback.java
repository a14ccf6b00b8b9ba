package com.obdato.mumsay.message;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.MessageVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;

/**
 * Renders one page of tip messages into MessageListActivity. It shows the empty state when the
 * body has no page or no list.
 */
final class MessageListCallback extends ApiResponseListener {

	final MessageListActivity activity;

	MessageListCallback(MessageListActivity messageListActivity) {
		this.activity = messageListActivity;
	}

	@Override
	@SuppressWarnings("unchecked")
	public final boolean isSuccess(Object obj) {
		if (super.isSuccess(obj)) {
			ResultVO<PageVO<MessageVO>> body = ((OutputVO<PageVO<MessageVO>>) obj)
					.getBody();
			// Stored before the checks, so the scroll listener reads the latest total page count.
			activity.page = (PageVO<MessageVO>) body.getResult();
			if (activity.page != null && activity.page.getList() != null) {
				activity.refreshView.setVisibility(View.VISIBLE);
				activity.emptyContainer.setVisibility(View.GONE);
				// The footer stays while more pages exist. For example, page 1 of 3 shows it and
				// page 3 of 3 removes it.
				if (activity.pageNo < activity.page.getTotalPage()) {
					if (activity.listView.getFooterViewsCount() == 0) {
						activity.listView.addFooterView(activity.loadMoreView,
								null, false);
					}
				} else {
					if (activity.listView.getFooterViewsCount() > 0) {
						activity.listView.removeFooterView(activity.loadMoreView);
					}
				}
				// Page 1 takes the server list as the backing list and creates a new adapter.
				// Later pages append to that list.
				if (activity.pageNo == 1) {
					activity.messages = activity.page.getList();
					activity.adapter = new MessageListAdapter(activity);
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.messages.addAll(activity.page.getList());
					activity.adapter.notifyDataSetChanged();
				}
				activity.listView.setOnScrollListener(new LoadMoreScrollListener(
						activity));
			} else {
				activity.refreshView.setVisibility(View.GONE);
				activity.emptyContainer.setVisibility(View.VISIBLE);
				LinearLayout emptyView = (LinearLayout) LayoutInflater.from(
						activity).inflate(R.layout.layout_empty_state, null);
				ImageView iconView = (ImageView) emptyView.getChildAt(0);
				TextView labelView = (TextView) emptyView.getChildAt(1);
				Button refreshBtn = (Button) emptyView.getChildAt(2);
				iconView.setBackgroundDrawable(activity.getResources()
						.getDrawable(R.drawable.icon_no_message));
				String text = activity.getResources().getString(
						R.string.tips_no_msg);
				// The empty text depends on the kind: 1 is likes, 2 is comments, and anything else
				// is votes.
				labelView.setText(activity.tipKind==1?activity.getResources().getString(
						R.string.tips_no_zan):(activity.tipKind==2?activity.getResources().getString(
								R.string.tips_no_comment):activity.getResources().getString(
										R.string.tips_no_vote)));
				// Replaces an empty view added earlier.
				activity.emptyContainer.removeAllViews();
				activity.emptyContainer.addView(emptyView);
			}
		}
		// Cleared after every response, successful or not, so the next scroll can load again. The
		// header refresh is finished here as well.
		activity.loading = false;
		activity.refreshView.onHeaderRefreshComplete();
		return super.isSuccess(obj);
	}

}
