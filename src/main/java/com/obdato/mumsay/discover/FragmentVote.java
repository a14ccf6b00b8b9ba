/*
 * A fragment that shows a paged list of votes and swaps it for an empty-state placeholder when
 * there is nothing to show. onCreateView reads the fragment arguments, builds and caches the view
 * hierarchy once, then starts a header refresh. loadData sends one page request at a time, guarded
 * by isLoading, which hideLoading clears. showVoteList takes the latest votePage and either
 * replaces or extends voteList depending on pageNo. showActionSheet stores the vote id and
 * ownership, and onOtherButtonClick later reads them to choose between deleting and reporting.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.quanquan.ReportActivity;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.ActionSheet;
import com.obdato.mumsay.view.ActionSheet.ActionSheetListener;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.view.ScrollInterfacedListView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentVote extends BaseFragment implements ActionSheetListener {

	/**
	 * Cached across onCreateView calls, so the hierarchy and list state survive when the
	 * fragment's view is recreated.
	 */
	private RelativeLayout rootView;
	PullToRefreshView refreshView;

	int pageSize = 10;
	/**
	 * One-based page number. loadData sends it, and showVoteList compares it with
	 * votePage.getTotalPage().
	 */
	int pageNo = 1;
	View footerView;
	VoteListAdapter adapter;
	ScrollInterfacedListView listView;
	LinearLayout emptyLayout;
	String targetUserId;
	int fragmentIndex;
	String fragmentType;
	/**
	 * Replaced wholesale when page 1 arrives and appended to for later pages.
	 */
	List<VoteVO> voteList = new ArrayList<VoteVO>();
	/**
	 * The most recently received page. It must be set before showVoteList runs, which dereferences
	 * it without a null check.
	 */
	PageVO<VoteVO> votePage;
	/**
	 * Set by showActionSheet and read by onOtherButtonClick, so the sheet must be shown through
	 * showActionSheet for the click to act on the right vote.
	 */
	String reportId;
	boolean isOwner;
	/**
	 * Set by loadData and cleared only by hideLoading; until then every further loadData call is
	 * ignored.
	 */
	boolean isLoading;

	/** Horizontal grow-in animation for the vote progress bars. */
	static Animation createProgressAnimation() {
		// X scales from 0 to 1 while Y stays at 1. The pivot is the left edge (x 0) and bottom (y
		// 1), so the bar grows rightward from its left end.
		ScaleAnimation animation = new ScaleAnimation(0, 1, 1, 1,
				ScaleAnimation.RELATIVE_TO_SELF, 0,
				ScaleAnimation.RELATIVE_TO_SELF, 1);
		animation.setDuration(1000);
		return animation;
	}

	void showActionSheet(String reportId, boolean isOwner) {
		this.reportId = reportId;
		this.isOwner = isOwner;
		getActivity().setTheme(R.style.ActionSheetStyleIOS7);
		// The sheet has a single extra button: delete for the owner, report for everyone else.
		String actionTitle = this.isOwner ? "删除" : "举报";
		ActionSheet.createBuilder(getActivity(), getActivity().getSupportFragmentManager())
				.setCancelButtonTitle("取消").setOtherButtonTitles(actionTitle)
				.setCancelableOnTouchOutside(true).setListener(this).show();
	}

	/**
	 * Builds a fresh placeholder on each call. It relies on layout_empty_state having the icon,
	 * the text and the button as children 0, 1 and 2.
	 */
	void showEmptyState(boolean noNetwork) {
		refreshView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		LinearLayout emptyView = (LinearLayout) LayoutInflater.from(getActivity())
				.inflate(R.layout.layout_empty_state, null);
		ImageView emptyIcon = (ImageView) emptyView.getChildAt(0);
		TextView emptyText = (TextView) emptyView.getChildAt(1);
		Button emptyButton = (Button) emptyView.getChildAt(2);
		// Without network, the button offers a reload through ReloadClickListener.
		if (noNetwork) {
			emptyIcon.setBackgroundResource(R.drawable.icon_no_net);
			emptyText.setText(getResources().getString(R.string.tips_no_net));
			emptyButton.setText("重新加载");
			emptyButton.setOnClickListener(new ReloadClickListener(this));
			emptyButton.setVisibility(View.VISIBLE);
		} else {
			emptyIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_vote));
			// Only the "fragmentTypeMyvote" type sets text and a button; other types change just
			// the icon and keep the layout's default text.
			if ("fragmentTypeMyvote".equals(fragmentType)) {
				// Index 0 offers a launch button. Any other index gets the "joined" text and a
				// listener, but the button is hidden.
				if (fragmentIndex == 0) {
					emptyText.setText(getResources().getString(R.string.tips_no_vote_launch));
					emptyButton.setText("发起投票");
					emptyButton.setOnClickListener(new LaunchVoteClickListener(this));
					emptyButton.setVisibility(View.VISIBLE);
				} else {
					emptyText.setText(getResources().getString(R.string.tips_no_vote_joined));
					emptyButton.setText("去看看");
					emptyButton.setOnClickListener(new BrowseVoteClickListener(this));
					emptyButton.setVisibility(View.GONE);
				}
			}
		}
		// Any previous view is removed before attaching, so repeated calls never stack copies.
		emptyLayout.removeAllViews();
		emptyLayout.addView(emptyView);
	}

	/**
	 * The query depends on the arguments. A target user id selects that user's votes; otherwise
	 * fragmentType selects the endpoint and fragmentIndex the sub-type.
	 */
	void loadData() {
		if (!isLoading) {
			isLoading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("pageNo", "" + pageNo);
			params.put("pageSize", "" + pageSize);
			String dataKey = "vote";
			String url;
			if (!TextUtils.isEmpty(targetUserId)) {
				params.put("ooUserId", targetUserId);
				url = "queryOoUserVotes.do";
				// Responses for another user's votes are read under the "ooUser" key instead of
				// "vote".
				dataKey = "ooUser";
			} else {
				if ("fragmentTypeMyvote".equals(fragmentType)) {
					// The tab index is zero-based while the server value is one-based, so index 0
					// is sent as "1".
					params.put("voteType", "" + (fragmentIndex + 1));
				} else {
					params.put("fetchType", "" + (fragmentIndex + 1));
				}
				url = "fragmentTypeMyvote".equals(fragmentType) ? "voteIndex.do" : "fetchVote.do";
			}
			ApiRequest request = new ApiRequest(url, params, dataKey,
					new VoteListType(this).getType(),
					new VoteListLoadSuccessListener(this), new VoteListLoadErrorListener(this));
			RequestManager.getInstance().add(request);
		}
	}

	/** Starts paging again from the first page. */
	void resetPaging() {
		pageNo = 1;
	}

	/** Ends the loading state that loadData set, so the next page or refresh can be requested. */
	void hideLoading() {
		isLoading = false;
		LoadingDialogHelper.dismissLoading();
	}

	/**
	 * Example: with totalPage 3, pageNo 1 adds the load-more footer, and pageNo 3 removes it. The
	 * footer count check keeps the footer from being added twice.
	 */
	void showVoteList() {
		refreshView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		if (pageNo < votePage.getTotalPage()) {
			if (listView.getFooterViewsCount() == 0) {
				// Passing false makes the footer non-selectable.
				listView.addFooterView(footerView, null, false);
			}
		} else if (listView.getFooterViewsCount() > 0) {
			listView.removeFooterView(footerView);
		}
		// Page 1, such as after a pull-to-refresh, gets a new adapter; later pages only notify the
		// existing one.
		if (pageNo == 1) {
			voteList = votePage.getList();
			adapter = new VoteListAdapter(this);
			listView.setAdapter(adapter);
		} else {
			voteList.addAll(votePage.getList());
			adapter.notifyDataSetChanged();
		}
		// Both scroll listeners are replaced with new instances on every call.
		listView.setOnDetectScrollListener(new VoteScrollListener(this));
		listView.setOnScrollListener(new LoadMoreScrollListener(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// Arguments are read on every call, so getArguments() must be non-null.
		fragmentIndex = getArguments().getInt("fragmentIndex");
		fragmentType = getArguments().getString("fragmentType");
		targetUserId = getArguments().getString("ooUserId");

		if (rootView == null) {
			rootView = (RelativeLayout) inflater.inflate(
					R.layout.fragment_listview_vote, null);
			refreshView = (PullToRefreshView) rootView
					.findViewById(R.id.pulltorefreshview);	
			refreshView.setUp(false);
			refreshView.setOnHeaderRefreshListener(new VoteHeaderRefreshListener(this));


			emptyLayout = (LinearLayout) rootView.findViewById(R.id.fragment_layout);
			footerView = inflater.inflate(R.layout.layout_load_more, null);
			listView = (ScrollInterfacedListView) rootView.findViewById(R.id.fragment_listview);
			listView.setDivider(null);
			listView.setDividerHeight(DensityUtil.dip2px(getActivity(), 10));


			// Starts a header refresh, but only when the view is first built.
			refreshView.headerRefreshing();
		}
		// A cached view still attached to its previous container would make the framework throw
		// when it is added again, so it is detached first.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}


		return rootView;
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// The owner gets a delete confirmation; anyone else is sent to ReportActivity with the
		// vote id and opinionType 1.
		if(isOwner){
			final String reportId = this.reportId;
			DialogHelper.showConfirm(getActivity(), "提醒",
					"是否删除当前投票", "确定", "取消",
					new DeleteVoteAction(this,reportId));
		}else{
			Intent intent = new Intent(getActivity(),ReportActivity.class);
			intent.putExtra("reportId", reportId);
			intent.putExtra("opinionType", 1);
			startActivity(intent);
		}
	}


	@Override
	public void onResume() {
		super.onResume();

		// The flag is consumed before refreshing, so one publication triggers one refresh.
		if(AppFlags.getInstance().getVotePublished()){
			AppFlags.getInstance().setVotePublished(false);

			refreshView.headerRefreshing();
		}
	}


}
