/*
 * Lists users in pages for one of three cases chosen by intent extras: people who liked a blog, a
 * user's follows, or a user's fans, and lets the viewer follow or unfollow them. onCreate reads
 * blogId, fragmentType and ooUserId, sets the title and starts a header refresh. loadData picks
 * the endpoint and data key from those values and sends one request at a time under the loading
 * flag, and showData then replaces or appends the page. toggleFocus uses the same loading flag, so
 * a follow change and a page load never run together. Tapping another user opens their personal
 * page.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.personal.PersonalActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 赞过的人 / 关注 / 粉丝列表
 */
public class PraiseListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	String blogId;
	PullToRefreshView pullToRefresh;
	ListView listView;
	View footerView;
	LinearLayout emptyContainer;
	boolean loading;
	String currentUserId;//当前用户的mm_user_id
	int fragmentType;// 0:赞过的人 1:他的关注 2:他的粉丝
	String ooUserId;
	/** 分页相关 **/
	int pageNo = 1;
	int pageSize = 10;

	PageVO<UserVO> pageData;
	List<UserVO> users;
	PraiseUserAdapter adapter;

	static int resetPageNo(PraiseListActivity activity) {
		activity.pageNo = 1;
		return 1;
	}

	/**
	 * 关注或取消关注用户
	 */
	static void toggleFocus(PraiseListActivity activity, UserVO userVO, TextView focusView) {
		// Ignored while any request is in flight, including a page load; otherwise it shows a
		// loading dialog and sends the request.
		if (!activity.loading) {
			activity.loading = true;
			LoadingDialogHelper.showLoading(activity);
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("ooToUserId", userVO.getMmUserId());
			// kind is "1" when the user is not yet followed (hasFoucs 0) and "0" for any other
			// value.
			params.put("kind", userVO.getHasFoucs() == 0 ? "1" : userVO.getHasFoucs() == 0 ? "1" : "0");
			ApiRequest request = new ApiRequest("focusUser.do", params, "topic",
					new FocusResultTypeToken(activity).getType(),
					new FocusResponseListener(activity, userVO, focusView),
					new FocusErrorListener(activity), false);
			RequestManager.getInstance().addRequest(request);
		}
	}

	/**
	 * 显示空页面，noNet 为 true 时显示无网络提示
	 */
	static void showEmptyState(PraiseListActivity activity, boolean noNet) {
		activity.pullToRefresh.setVisibility(View.GONE);
		activity.emptyContainer.setVisibility(View.VISIBLE);
		LinearLayout emptyView = (LinearLayout) LayoutInflater.from(activity)
				.inflate(R.layout.layout_empty_state, null);
		ImageView emptyIcon = (ImageView) emptyView.getChildAt(0);
		TextView emptyText = (TextView) emptyView.getChildAt(1);
		Button reloadButton = (Button) emptyView.getChildAt(2);
		if (noNet) {
			emptyIcon.setBackgroundResource(R.drawable.icon_no_net);
			emptyText.setText(activity.getResources().getString(R.string.tips_no_net));
			reloadButton.setText("重新加载");
			reloadButton.setOnClickListener(new PraiseReloadListener(activity));
			reloadButton.setVisibility(View.VISIBLE);
		} else {
			emptyIcon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.icon_no_result));
			emptyText.setText(activity.getResources().getString(R.string.tips_no_page));
			reloadButton.setVisibility(View.GONE);
		}
		activity.emptyContainer.removeAllViews();
		activity.emptyContainer.addView(emptyView);
	}

	/**
	 * 请求用户列表：有 blogId 时取赞过的人，否则按 fragmentType 取关注或粉丝
	 */
	static void loadData(PraiseListActivity activity) {
		if (!activity.loading) {
			activity.loading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			// currentUserId is read again from the session on every load.
			activity.currentUserId = UserSession.getInstance().getUserVO().getMmUserId();
			String url = "";
			String dataKey;
			// A non-empty blogId takes priority over fragmentType: the liked-by list sends
			// ooBlogId with the "topic" key; otherwise ooUserId goes to the follow list (type 1)
			// or the fans list (type 2) with the "ooUser" key.
			if (!TextUtils.isEmpty(activity.blogId)) {
				params.put("ooBlogId", activity.blogId);
				url = "queryBlogZanPersion.do";
				dataKey = "topic";
			} else {
				params.put("ooUserId", activity.ooUserId);
				if (activity.fragmentType == 1) {
					url = "queryFocusList.do";
				} else if (activity.fragmentType == 2) {
					url = "queryFansList.do";
				}
				dataKey = "ooUser";
			}
			params.put("mmUserId", activity.currentUserId);
			params.put("pageNo", "" + activity.pageNo);
			params.put("pageSize", "" + activity.pageSize);
			ApiRequest request = new ApiRequest(url, params, dataKey,
					new PraisePageTypeToken(activity).getType(),
					new PraiseResponseListener(activity), new PraiseErrorListener(activity), false);
			RequestManager.getInstance().addRequest(request);
		}
	}

	/**
	 * 显示用户列表
	 */
	static void showData(PraiseListActivity activity) {
		activity.pullToRefresh.setVisibility(View.VISIBLE);
		activity.emptyContainer.setVisibility(View.GONE);
		// 还有下一页时显示加载更多
		if (activity.pageNo < activity.pageData.getTotalPage()) {
			if (activity.listView.getFooterViewsCount() == 0) {
				activity.listView.addFooterView(activity.footerView, null, false);
			}
		} else if (activity.listView.getFooterViewsCount() > 0) {
			activity.listView.removeFooterView(activity.footerView);
		}
		// Page 1 replaces the users and the adapter, so a refresh drops old rows; later pages
		// append and notify the existing adapter.
		if (activity.pageNo == 1) {
			activity.users = activity.pageData.getList();
			activity.adapter = new PraiseUserAdapter(activity);
			activity.listView.setAdapter(activity.adapter);
		} else {
			activity.users.addAll(activity.pageData.getList());
			activity.adapter.notifyDataSetChanged();
		}
		activity.listView.setOnScrollListener(new PraiseScrollListener(activity));
	}

	static boolean resetLoading(PraiseListActivity activity) {
		activity.loading = false;
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_listview);
		// 初始化头部
		blogId = this.getIntent().getStringExtra("blogId");
		// fragmentType defaults to 0, the liked-by case, when the extra is missing.
		fragmentType = this.getIntent().getIntExtra("fragmentType",0);
		ooUserId = this.getIntent().getStringExtra("ooUserId");
		String tpixtext="赞过的人";
		if(fragmentType==1){
			tpixtext="Ta的关注";
			// For types 1 and 2 ooUserId must be present, since equals is called on it; when it is
			// the current user's own id, the title uses 我 instead of Ta.
			if(ooUserId.equals(UserSession.getInstance().getUserVO().getMmUserId())){
				tpixtext="我的关注";
			}
		}else if(fragmentType==2){
			tpixtext="Ta的粉丝";
			if(ooUserId.equals(UserSession.getInstance().getUserVO().getMmUserId())){
				tpixtext="我的粉丝";
			}
		}
		initActionBar(tpixtext, "",null,null);
		footerView = LayoutInflater.from(this)
				.inflate(R.layout.layout_load_more, null);
		listView = (ListView) findViewById(R.id.fragment_listview);
		listView.setOnItemClickListener(this);
		listView.setBackgroundColor(Color.WHITE);
		pullToRefresh = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
		emptyContainer = (LinearLayout) findViewById(R.id.fragment_layout);
		pullToRefresh.setUp(false);
		pullToRefresh.setDown(true);
		pullToRefresh
				.setOnHeaderRefreshListener(new PraiseRefreshListener(this));
		// 初始下拉，获取数据
		pullToRefresh.headerRefreshing();
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position indexes users directly; the footer was added as unselectable, so taps on it do
		// not reach here.
		UserVO userVO = users.get(position);
		// No page opens when the tapped user is the current user; the two ids are compared as
		// strings.
		if(!UserSession.getInstance().getUserVO().getMmUserId().equals(""+userVO.getMmUserId())){
			 Intent intent = new Intent(this,  PersonalActivity.class);
			// PersonalActivity gets the id as an int, so mmUserId must parse as a decimal integer
			// or parseInt throws NumberFormatException.
			intent.putExtra("ooUserId",Integer.parseInt(userVO.getMmUserId()));
			this.startActivity(intent);
		}
	}
}
