/*
 * Pages through the user's collected blogs from queryCollectedBlogs.do and shows them in a
 * pull-to-refresh list with a load-more footer, or shows an empty or no-network page. The refresh,
 * scroll, page and error listeners are all given this fragment and can reach its package-visible
 * fields; resetPage and finishRefresh are small helpers for them. showData replaces the rows on
 * page 1 and appends them on later pages. exitEditMode sends the selected blogs' ids to
 * removeCollections.do, and a detail screen that returns RESULT_OK removes the row that opened it.
 */
package com.obdato.mumsay.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.quanquan.BlogDetailActivity;
import com.obdato.mumsay.quanquan.BlogListAdapter;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentBlogCollection extends BaseFragment implements AdapterView.OnItemClickListener, CollectionEditor{
	private RelativeLayout rootLayout;
	
	ListView listView;//列表
	/**
	 * Footer shown only while more pages remain; it is added as not selectable.
	 */
	View loadMoreView;
	
	PullToRefreshView pullToRefreshView;
	LinearLayout emptyLayout;
	
	/**
	 * Latest page reply; it is not assigned in this class, so it must be set before showData runs.
	 */
	PageVO<BlogVO> page;
	
	/**
	 * Set true when a request starts; finishRefresh clears it.
	 */
	boolean loading;
	
	/**
	 * Index of the last opened row, used by onActivityResult to drop that row.
	 */
	private int clickedPosition;
	
	BlogListAdapter adapter;
	
	/**
	 * Page numbers start at 1; resetPage puts this back to 1.
	 */
	int pageNo = 1;
	int pageSize = 10;
	
	/**
	 * Starts empty so that removals before the first load find nothing; on page 1 it is replaced
	 * by the page's list, which the new adapter then shares.
	 */
	List<BlogVO> blogs;
	
	{
		blogs = new ArrayList<BlogVO>();
	}
	
	public FragmentBlogCollection(){
		super();
	}
	
	// 下拉刷新时回到第一页
	static void resetPage(FragmentBlogCollection collection){
		collection.pageNo = 1;
	}
	
	// 请求结束，允许加载下一页
	static void finishRefresh(FragmentBlogCollection collection){
		collection.loading = false;
	}
	
	// 从列表中移除已删除的收藏
	void removeSelectedItems(Map<Integer, BlogVO> selectedItems){
		// Rows are removed by BlogVO equality, not by the map's integer keys.
		for(Map.Entry<Integer, BlogVO> entry : selectedItems.entrySet()){
			BlogVO blog = entry.getValue();
			if(blogs.contains(blog)){
				blogs.remove(blog);
			}
		}
		// The adapter is created in showData, so it must exist before this runs.
		adapter.notifyDataSetChanged();
	}
	
	// 显示无网络或无收藏的空页面
	void setEmptyState(boolean noNet){
		pullToRefreshView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		// A new empty-state layout is inflated on each call, and its children are read by
		// position: icon at 0, tip at 1, button at 2.
		LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_state, null);
		ImageView iconView = (ImageView) layout.getChildAt(0);
		TextView tipsView = (TextView) layout.getChildAt(1);
		Button actionButton = (Button) layout.getChildAt(2);
		if(noNet){
			iconView.setBackgroundResource(R.drawable.icon_no_net);
			tipsView.setText(getResources().getString(R.string.tips_no_net));
			actionButton.setText("重新加载");
			actionButton.setOnClickListener(new BlogReloadClickListener(this));
			actionButton.setVisibility(View.VISIBLE);
		}else{
			iconView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_collect));
			tipsView.setText(getResources().getString(R.string.tips_no_collect));
			// In the no-collection state the button is hidden, though its text and listener are
			// still set.
			actionButton.setVisibility(View.GONE);
			actionButton.setText("去看看");
			actionButton.setOnClickListener(new BlogBrowseClickListener(this));
		}
		// emptyLayout holds at most one child; the newly inflated layout replaces any earlier one.
		emptyLayout.removeAllViews();
		emptyLayout.addView(layout);
	}
	
	void loadData(){
		// loading is set before the request is queued, so it is already true while the request is
		// pending.
		loading = true;
		Map<String,String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		// Numbers are sent as strings; pageNo 2 with pageSize 10 sends "2" and "10".
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		ApiRequest request = new ApiRequest("queryCollectedBlogs.do", params, "my", new BlogPageToken(this).getType(),
				new BlogPageListener(this),new BlogPageErrorListener(this));
		RequestManager.getInstance().addRequest(request);
	}
	
	// 显示当前页数据，还有下一页时加上加载更多的底部视图
	void showData(){
		pullToRefreshView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		// Example: at pageNo 2 of totalPage 3 the footer stays; at pageNo 3 it is removed. The
		// footer count check keeps it from being added twice.
		if(pageNo < page.getTotalPage()){
			if(listView.getFooterViewsCount() == 0){
				listView.addFooterView(loadMoreView, null, false);
			}
		}else if(listView.getFooterViewsCount() > 0){
			listView.removeFooterView(loadMoreView);
		}
		// Page 1 swaps in a new list and adapter, which drops the old rows; later pages append to
		// the same list the adapter holds.
		if(pageNo == 1){
			blogs = page.getList();
			adapter = new BlogListAdapter(getActivity(), blogs);
			listView.setAdapter(adapter);
		}else{
			blogs.addAll(page.getList());
			adapter.notifyDataSetChanged();
		}
		// A new scroll listener is set on every call and replaces the previous one.
		listView.setOnScrollListener(new BlogScrollListener(this));
	}
	
	/**
	 * Never changed in this class, so hasItems and isAllSelected both return false.
	 */
	boolean editMode = false;
	@Override
	public final boolean hasItems() {
		if(adapter != null){
			adapter.setCollectionMode(true);
		}
		
		return editMode;
	}
	@Override
	public final boolean isAllSelected() {
		if(adapter != null){
			adapter.setCollectionMode(false);
		}
		
		return editMode;
	}
	@Override
	public final void exitEditMode() {
		// With no adapter or no selection it returns before the loading dialog is shown.
		if(adapter == null)return;
		Map<Integer, BlogVO> selectedItems = adapter.getSelectedMap();
		if(selectedItems.size() == 0)return;
		
		LoadingDialogHelper.showLoading(this.getActivity());
		
		this.loading = true;
		StringBuffer stringBuffer = new StringBuffer();
		
		Iterator iter = selectedItems.entrySet().iterator();
		while(iter.hasNext()){
			@SuppressWarnings("rawtypes")
			Map.Entry entry = (Map.Entry)iter.next();
			BlogVO post = (BlogVO)entry.getValue();
			// Each id is followed by a comma, so ids a and b give "a,b,". The line below cuts the
			// last comma to give "a,b", and the empty-selection return keeps the buffer from being
			// empty.
			stringBuffer.append(post.getOoBlogId()+",");
		}
		
		String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
		
		Map<String,String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		// The collect type is fixed at 4 for blog collections.
		params.put("collectType", "4");
		params.put("removeIds", ids);
		ApiRequest request = new ApiRequest("removeCollections.do", params, "my", new BlogCollectionToken(this).getType(),
				new BlogDeleteCallback(this,selectedItems),new BlogRefreshErrorCallback(this));
		RequestManager.getInstance().addRequest(request);
		
		
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Logs the clicked index at error level on every result.
		Log.e("TAG", "index: " + clickedPosition);
		switch (requestCode) {
		case 1:
			// Request code 1 is the one used in onItemClick; on RESULT_OK the opened row is
			// removed by its index.
			if (resultCode == Activity.RESULT_OK&&clickedPosition>=0) {
				blogs.remove(clickedPosition);
				adapter.notifyDataSetChanged();
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootLayout is kept across view recreation, so views and listeners are built only once.
		if(rootLayout == null){
			rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_listview, null);
			loadMoreView = inflater.inflate(R.layout.layout_load_more, null);
			
			listView = (ListView) rootLayout.findViewById(R.id.fragment_listview);
			listView.setDivider(null);
			// The divider drawable is removed but a 10 dp height is kept, which leaves gaps
			// between rows.
			listView.setDividerHeight(DensityUtil.dip2px(this.getActivity(), 10));
			listView.setOnItemClickListener(this);
			emptyLayout = (LinearLayout) rootLayout.findViewById(R.id.fragment_layout);
			
			pullToRefreshView = (PullToRefreshView) rootLayout.findViewById(R.id.pulltorefreshview);
			pullToRefreshView.setUp(false);
			pullToRefreshView.setOnHeaderRefreshListener(new BlogCollectionRefreshListener(this));
			
		}
		// A kept view may still be attached to its old parent; it has to be detached, because
		// Android throws when a view that already has a parent is added again.
		ViewGroup parent = (ViewGroup)rootLayout.getParent();
		if(parent != null){
			parent.removeView(rootLayout);
		}
		
		return rootLayout;
	}
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// No header views are added, so position indexes blogs directly.
		BlogVO blog = blogs.get(position);
		// Rows without a blog id do not open a detail screen.
		if (!TextUtils.isEmpty(blog.getOoBlogId())) {
			clickedPosition = position;
			Intent intent = new Intent(getActivity(),BlogDetailActivity.class);
			intent.putExtra("blogId", blog.getOoBlogId());
			// Request code 1 links this launch to the branch in onActivityResult.
			startActivityForResult(intent, 1);
			((MyCollectionActivity)getActivity()).exitEditMode();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Each resume puts the pull-to-refresh header into its refreshing state.
		pullToRefreshView.headerRefreshing();
	}
}
