/*
 * Shows a paged list of the blog posts the current user has joined, fetched from
 * "queryMyParticipantBlogs.do" with a pull-to-refresh header and an empty or no-network
 * placeholder. The static helpers take the fragment as their first argument, so the listener and
 * adapter objects it hands itself to can drive loading, display and likes. A load runs as
 * loadData, then showData, which replaces the list on page 1 or appends later pages. finishLoading
 * then clears the isLoading flag. pageNo, dataList and pageData are the shared state that the
 * calls read and change.
 */
package com.obdato.mumsay.quanquan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.CommentBlogVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentBlogMyJoined extends BaseFragment {

	private RelativeLayout rootView;
	ListView listView;
	PullToRefreshView refreshView;
	View footerView;
	LinearLayout emptyStateContainer;
	/**
	 * Latest page received; showData reads its total page count and list, so it must be set before
	 * showData runs.
	 */
	PageVO<CommentBlogVO> pageData;
	JoinedBlogAdapter adapter;
	int pageNo = 1;
	int pageSize = 20;
	/**
	 * On page 1 this becomes the page's own list object, and later pages are appended into that
	 * same list.
	 */
	List<CommentBlogVO> dataList = new ArrayList<CommentBlogVO>();
	/**
	 * Set by loadData and cleared only by finishLoading, so a second loadData while one request is
	 * pending does nothing.
	 */
	boolean isLoading;

	public FragmentBlogMyJoined() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The view tree is built once and reused when the view is recreated, so the list, adapter
		// and page state survive.
		if (rootView == null) {
			rootView = (RelativeLayout) inflater.inflate(
					R.layout.fragment_listview_topic, null);
			refreshView = (PullToRefreshView) rootView
					.findViewById(R.id.pulltorefreshview);
			refreshView.setUp(false);
			refreshView.setOnHeaderRefreshListener(new JoinedHeaderRefreshListener(
					FragmentBlogMyJoined.this));
			emptyStateContainer = (LinearLayout) rootView.findViewById(R.id.fragment_layout);
			footerView = inflater
					.inflate(R.layout.layout_load_more, null);
			listView = (ListView) rootView.findViewById(R.id.fragment_listview);
			listView.setDivider(null);
			listView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10.0F));
			// Starts the header refresh only on first creation, not on reuse of the cached view.
			refreshView.headerRefreshing();
		}
		// 缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/**
	 * Sets the page back to 1 and returns that value.
	 */
	static int resetPageNo(FragmentBlogMyJoined joined) {
		joined.pageNo = 1;
		return 1;
	}

	/**
	 * Toggles a like: a hasZan of 0 sends kind 1, and any other value sends kind 0. A loading
	 * dialog is shown before the request, and the success listener gets the post, the kind and the
	 * view to update.
	 */
	static void zanBlog(FragmentBlogMyJoined joined, CommentBlogVO vo, TextView view) {
		// 未赞时点赞(kind=1)，已赞时取消(kind=0)
		int kind;
		if (vo.getHasZan() == 0) {
			kind = 1;
		} else {
			kind = 0;
		}
		LoadingDialogHelper.showLoading(joined.getActivity());
		Map<String, String> map = new LinkedHashMap<String, String>();
		map.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		map.put("ooBlogId", vo.getOoBlogId());
		map.put("kind", String.valueOf(kind));
		ApiRequest request = new ApiRequest("zanBlog.do", map, "topic",
				new ZanBlogTypeToken(joined).getType(),
				new ZanBlogSuccessListener(joined, vo, kind, view),
				new ZanBlogErrorListener(joined), false);
		RequestManager.getInstance().add(request);
	}

	/**
	 * Hides the list and fills the container with one placeholder. Children 0, 1 and 2 of
	 * layout_empty_state must be an ImageView, a TextView and a Button, in that order. Only the
	 * no-network case shows a reload button.
	 */
	static void showEmptyState(FragmentBlogMyJoined joined, boolean noNetwork) {
		joined.refreshView.setVisibility(View.GONE);
		joined.emptyStateContainer.setVisibility(View.VISIBLE);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(
				UserSession.getInstance().getContext()).inflate(
				R.layout.layout_empty_state, null);
		ImageView icon = (ImageView) layout.getChildAt(0);
		TextView tips = (TextView) layout.getChildAt(1);
		Button reloadBtn = (Button) layout.getChildAt(2);
		if (noNetwork) {
			icon.setBackgroundResource(R.drawable.icon_no_net);
			tips.setText(joined.getResources().getString(R.string.tips_no_net));
			reloadBtn.setText("重新加载");
			reloadBtn.setOnClickListener(new ReloadClickListener(joined));
			reloadBtn.setVisibility(View.VISIBLE);
		} else {
			icon.setBackgroundDrawable(joined.getResources().getDrawable(
					R.drawable.icon_no_vote));
			tips.setText(joined.getResources().getString(R.string.tips_no_result));
			reloadBtn.setVisibility(View.GONE);
		}
		// Drops any earlier placeholder so repeated calls don't stack them.
		if (joined.emptyStateContainer.getChildCount() > 0) {
			joined.emptyStateContainer.removeAllViews();
		}
		joined.emptyStateContainer.addView(layout);
	}

	/**
	 * Requests page pageNo of size pageSize with commentType fixed at "1"; nothing is sent while
	 * isLoading is true.
	 */
	static void loadData(FragmentBlogMyJoined joined) {
		if (!joined.isLoading) {
			joined.isLoading = true;
			Map<String, String> map = new LinkedHashMap<String, String>();
			map.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			map.put("commentType", "1");
			map.put("pageNo", "" + joined.pageNo);
			map.put("pageSize", "" + joined.pageSize);
			ApiRequest request = new ApiRequest("queryMyParticipantBlogs.do", map, "my",
					new JoinedBlogsTypeToken(joined).getType(),
					new JoinedBlogsSuccessListener(joined),
					new JoinedBlogsErrorListener(joined), false);
			RequestManager.getInstance().add(request);
		}
	}

	/**
	 * Makes the list visible and keeps the load-more footer in step with paging. With pageNo 1 and
	 * totalPage 3, the footer is added once; with pageNo 3 it is removed.
	 */
	static void showData(FragmentBlogMyJoined joined) {
		joined.refreshView.setVisibility(View.VISIBLE);
		joined.emptyStateContainer.setVisibility(View.GONE);
		// 还有下一页时显示加载更多
		if (joined.pageNo < joined.pageData.getTotalPage()) {
			if (joined.listView.getFooterViewsCount() == 0) {
				joined.listView.addFooterView(joined.footerView, null, false);
			}
		} else if (joined.listView.getFooterViewsCount() > 0) {
			joined.listView.removeFooterView(joined.footerView);
		}
		// Page 1 gets a fresh adapter; later pages are appended to the existing adapter's data.
		if (joined.pageNo == 1) {
			joined.dataList = joined.pageData.getList();
			joined.adapter = new JoinedBlogAdapter(joined);
			joined.listView.setAdapter(joined.adapter);
		} else {
			joined.dataList.addAll(joined.pageData.getList());
			joined.adapter.notifyDataSetChanged();
		}
		// A new scroll listener replaces the previous one on every call.
		joined.listView.setOnScrollListener(new JoinedListScrollListener(joined));
	}

	/**
	 * Clears the in-flight flag and always returns false.
	 */
	static boolean finishLoading(FragmentBlogMyJoined joined) {
		joined.isLoading = false;
		return false;
	}
}
