/*
 * Shows the current user's notices as a paged list, fetched from viewUserNotice.do. The list has a
 * pull-to-refresh header and a non-selectable load-more footer. The static helpers take the
 * fragment instance and work on its package-visible fields, and each listener object built here
 * receives that same instance. The fragment's state is shared through pageNo, loading, messagePage
 * and messages: messagePage must hold a response before showData runs, and loading stays true
 * until finishLoading clears it. Tapping a row opens VoteDetailActivity, posts operateUserTip.do
 * for that tip and greys the row's text.
 */
package com.obdato.mumsay.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.discover.VoteDetailActivity;
import com.obdato.mumsay.entity.MessageVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表
 * 
 */
public class FragmentMessage extends BaseFragment implements
		AdapterView.OnItemClickListener {
	RelativeLayout rootLayout;
	ListView listView;
	View loadMoreView;
	PullToRefreshView pullToRefreshView;
	LinearLayout emptyLayout;

	/**
	 * The page to request next; 1 means the list is rebuilt rather than appended to.
	 */
	int pageNo = 1;
	int pageSize = 10;
	/**
	 * While true, loadData sends nothing, so only one page request is outstanding at a time.
	 */
	boolean loading;
	/**
	 * The most recent page response, read by showData for its total page count and its items.
	 */
	PageVO<MessageVO> messagePage;

	/**
	 * Backs onItemClick by position; on page 1 it is replaced by the page's own list object.
	 */
	List<MessageVO> messages = new ArrayList<MessageVO>();
	MessageAdapter messageAdapter;

	/**
	 * Sets pageNo back to 1 and returns the new value, which is always 1.
	 */
	static int resetPageNo(FragmentMessage message) {
		message.pageNo = 1;
		return 1;
	}

	/**
	 * 显示空页面，noNet为true时显示无网络提示和重新加载按钮
	 */
	static void showEmptyState(FragmentMessage message, boolean noNet) {
		// Hides the list and shows the empty container in its place.
		message.pullToRefreshView.setVisibility(View.GONE);
		message.emptyLayout.setVisibility(View.VISIBLE);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(message.getActivity())
				.inflate(R.layout.layout_empty_state, null);
		message.rootLayout.setGravity(Gravity.CENTER);
		// Expects layout_empty_state to hold an image, a text and a button at children 0, 1 and 2;
		// another order makes these casts throw ClassCastException.
		ImageView imageView = (ImageView) layout.getChildAt(0);
		TextView textView = (TextView) layout.getChildAt(1);
		Button button = (Button) layout.getChildAt(2);
		if (noNet) {
			imageView.setBackgroundResource(R.drawable.icon_no_net);
			textView.setText(message.getResources().getString(R.string.tips_no_net));
			button.setText("重新加载");
			button.setOnClickListener(new MessageReloadClickListener(message));
			button.setVisibility(View.VISIBLE);
		} else {
			// Only the no-network branch makes the button visible and gives it a reload listener;
			// otherwise the button keeps the visibility the layout gives it.
			imageView.setBackgroundDrawable(message.getResources().getDrawable(R.drawable.icon_no_message));
			textView.setText(message.getResources().getString(R.string.tips_no_msg));
		}
		// The newly inflated layout replaces any child attached by an earlier call.
		message.emptyLayout.removeAllViews();
		message.emptyLayout.addView(layout);
	}

	static void loadData(FragmentMessage message) {
		// A call made while a request is pending is dropped, not queued.
		if (!message.loading) {
			message.loading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			// LinkedHashMap keeps the insertion order mmUserId, pageNo, pageSize when the
			// parameters are iterated.
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("pageNo", "" + message.pageNo);
			params.put("pageSize", "" + message.pageSize);
			ApiRequest apiRequest = new ApiRequest("viewUserNotice.do", params,
					"notice", new MessagePageTypeToken(message).getType(),
					new MessagePageListener(message), new MessagePageErrorListener(message));
			RequestManager.getInstance().addRequest(apiRequest);
		}
	}

	static void showData(FragmentMessage message) {
		message.pullToRefreshView.setVisibility(View.VISIBLE);
		message.emptyLayout.setVisibility(View.GONE);
		// 还有下一页时显示加载更多
		if (message.pageNo < message.messagePage.getTotalPage()) {
			// The count check keeps the footer from being added twice; for example pageNo 2 of 3
			// adds it, and pageNo 3 of 3 removes it.
			if (message.listView.getFooterViewsCount() == 0) {
				message.listView.addFooterView(message.loadMoreView, null, false);
			}
		} else if (message.listView.getFooterViewsCount() > 0) {
			message.listView.removeFooterView(message.loadMoreView);
		}
		if (message.pageNo == 1) {
			message.messages = message.messagePage.getList();
			message.messageAdapter = new MessageAdapter(message);
			message.listView.setAdapter(message.messageAdapter);
		} else {
			message.messages.addAll(message.messagePage.getList());
			message.messageAdapter.notifyDataSetChanged();
		}
		// A new scroll listener is set on every call and replaces the previous one.
		message.listView.setOnScrollListener(new MessageScrollListener(message));
	}

	static boolean finishLoading(FragmentMessage message) {
		// Clears the in-flight flag so the next loadData call can send a request, and always
		// returns false.
		message.loading = false;
		return false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view tree is built once and reused on later onCreateView calls; the first creation
		// starts a header refresh.
		if (null == rootLayout) {
			rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_listview, null);
			loadMoreView = inflater.inflate(R.layout.layout_load_more, null);
			listView = (ListView) rootLayout.findViewById(R.id.fragment_listview);
			listView.setOnItemClickListener(this);
			emptyLayout = (LinearLayout) rootLayout.findViewById(R.id.fragment_layout);
			pullToRefreshView = (PullToRefreshView) rootLayout.findViewById(R.id.pulltorefreshview);
			// 不显示上拉加载更多
			pullToRefreshView.setUp(false);
			pullToRefreshView.setOnHeaderRefreshListener(new MessageRefreshListener(this));
			pullToRefreshView.headerRefreshing();
		}
		// This fragment reads the notice flag but does not reset it, so the flag causes a refresh
		// each time it is still set.
		if (AppFlags.getInstance().getNoticeShown()) {
			pullToRefreshView.headerRefreshing();
		}
		// A reused view that is still attached to an old parent must be detached first, or adding
		// it to the new container throws IllegalStateException.
		ViewGroup parent = (ViewGroup) rootLayout.getParent();
		if (null != parent) {
			parent.removeView(rootLayout);
		}
		return rootLayout;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position is used directly as the index into messages, which holds the rows the adapter
		// shows.
		MessageVO messageVO = messages.get(position);
		
		Intent intent = new Intent(getActivity(), VoteDetailActivity.class);
		intent.putExtra("voteId", messageVO.getTipLinkId());
		startActivity(intent);

		String tipId = messageVO.getTipId();
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		// Sends the tipped notice's id to operateUserTip.do; the response goes to the listeners
		// built with this fragment.
		params.put("mmTipId", tipId);
		ApiRequest apiRequest = new ApiRequest("operateUserTip.do", params,
				"notice", new MessagePageTypeTokenAlt(this).getType(),
				new MessageSuccessListener(this), new MessageErrorHandler(this));
		RequestManager.getInstance().addRequest(apiRequest);

		// 将选中的条目的字体颜色改为浅灰色，表示该消息已读
		TextView textView = (TextView) view.findViewById(R.id.item_content);
		// Tags the content view "read" and greys it immediately, without waiting for the server
		// response.
		textView.setTag("read");
		textView.setTextColor(getResources().getColor(R.color.gray_aaaaaa));
	}

}
