/*
 * Pages through the user's collected articles for one source tab from queryMyCollections.do, using
 * the same pull-to-refresh list, load-more footer and empty pages as the blog list. The tab comes
 * from the fragmentIndex argument. It sets the source sent to the server, the browse action on the
 * empty page and the detail screen opened on click. The selection map lives in this fragment;
 * exitEditMode sends its ids to removeCollections.do, and removeSelectedItems drops those rows.
 */
package com.obdato.mumsay.mine;

import android.os.Bundle;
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

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.MMSchoolVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 文章列表
 *
 */
public class FragmentCollection extends BaseFragment implements AdapterView.OnItemClickListener, CollectionEditor{
	private RelativeLayout rootLayout;
	
	ListView listView;//列表
	View loadMoreView;
	
	PullToRefreshView pullToRefreshView;
	LinearLayout emptyLayout;
	
	PageVO<MMSchoolVO> page;
	
	boolean loading;
	
	/**
	 * Zero-based tab index; it is sent as sourceIndex + 1, so tab 0 asks for source 1.
	 */
	int sourceIndex;
	
	/**
	 * Built from this fragment rather than from a list, so page 1 creates a new adapter after
	 * replacing items.
	 */
	CollectionAdapter adapter;
	
	int pageNo = 1;
	int pageSize = 10;
	
	List<MMSchoolVO> items;
	/**
	 * Keyed by integer and filled outside this class; exitEditMode sends its values and
	 * removeSelectedItems removes them from items, but neither clears the map.
	 */
	Map<Integer,MMSchoolVO> selectedItems;
	{
		items = new ArrayList<MMSchoolVO>();
		selectedItems = new HashMap<Integer, MMSchoolVO>();
	}
	
	public FragmentCollection(){
		super();
		
	}
	
	// 下拉刷新时回到第一页
	static void resetPage(FragmentCollection collection){
		collection.pageNo = 1;
	}
	
	// 请求结束，允许加载下一页
	static void finishRefresh(FragmentCollection collection){
		collection.loading = false;
	}
	
	void loadData(){
		loading = true;
		Map<String,String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		// mmDoType is fixed at 2 for this query.
		params.put("mmDoType", "2");
		params.put("mmArticleSource", "" + (sourceIndex + 1));
		params.put("pageNo", "" + pageNo);
		params.put("pageSize", "" + pageSize);
		ApiRequest request = new ApiRequest("queryMyCollections.do", params, "my", new CollectionPageToken(this).getType(),
				new CollectionPageListener(this),new CollectionPageErrorListener(this));
		RequestManager.getInstance().addRequest(request);
	}
	
	// 显示无网络或无收藏的空页面
	void setEmptyState(boolean noNet){
		pullToRefreshView.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.VISIBLE);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_empty_state, null);
		ImageView iconView = (ImageView) layout.getChildAt(0);
		TextView tipsView = (TextView) layout.getChildAt(1);
		Button actionButton = (Button) layout.getChildAt(2);
		if(noNet){
			iconView.setBackgroundResource(R.drawable.icon_no_net);
			tipsView.setText(getResources().getString(R.string.tips_no_net));
			actionButton.setText("重新加载");
			actionButton.setOnClickListener(new CollectionReloadClickListener(this));
			actionButton.setVisibility(View.VISIBLE);
		}else{
			iconView.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_no_collect));
			tipsView.setText(getResources().getString(R.string.tips_no_collect));
			actionButton.setVisibility(View.GONE);
			actionButton.setText("去看看");
			// In the no-collection state, tab 0 gets the school browse listener and every other
			// tab gets the article browse listener.
			if(sourceIndex == 0){
				actionButton.setOnClickListener(new SchoolBrowseClickListener(this));
			}else{
				actionButton.setOnClickListener(new ArticleBrowseClickListener(this));
			}
		}
		// emptyLayout holds at most one child; the newly inflated layout replaces any earlier one.
		emptyLayout.removeAllViews();
		emptyLayout.addView(layout);
	}
	
	// 显示当前页数据，还有下一页时加上加载更多的底部视图
	void showData(){
		pullToRefreshView.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		// Example: at pageNo 1 of totalPage 2 the footer is added once; at pageNo 2 it is removed.
		if(pageNo < page.getTotalPage()){
			if(listView.getFooterViewsCount() == 0){
				listView.addFooterView(loadMoreView, null, false);
			}
		}else if(listView.getFooterViewsCount() > 0){
			listView.removeFooterView(loadMoreView);
		}
		// Page 1 replaces items and the adapter; later pages append and refresh.
		if(pageNo == 1){
			items = page.getList();
			adapter = new CollectionAdapter(this);
			listView.setAdapter(adapter);
		}else{
			items.addAll(page.getList());
			adapter.notifyDataSetChanged();
		}
		listView.setOnScrollListener(new CollectionScrollListener(this));
	}
	
	// 从列表中移除已删除的收藏
	void removeSelectedItems(){
		// Removal uses MMSchoolVO equality, not the map's keys.
		for(Map.Entry<Integer, MMSchoolVO> entry : selectedItems.entrySet()){
			MMSchoolVO item = entry.getValue();
			if(items.contains(item)){
				items.remove(item);
			}
		}
		adapter.notifyDataSetChanged();
	}
	
	boolean editMode = false;
	/**
	 * Turns the adapter's edit mode on when it exists; isAllSelected turns it off. Both return
	 * editMode, which stays false here.
	 */
	@Override
	public final boolean hasItems() {
		if(adapter != null){
			adapter.setEditMode(true);
		}
		
		return editMode;
	}
	
	@Override
	public final boolean isAllSelected() {
		if(adapter != null){
			adapter.setEditMode(false);
			
		}
		
		return editMode;
	}
	
	public boolean allSelected = false;
	
	@Override
	public final void exitEditMode() {
		// An empty selection returns before the dialog is shown, which also keeps the buffer below
		// from being empty.
		if(selectedItems.size() == 0)return;
		
		LoadingDialogHelper.showLoading(this.getActivity());
		
		this.loading = true;
		StringBuffer stringBuffer = new StringBuffer();
		
		Iterator iter = selectedItems.entrySet().iterator();
		while(iter.hasNext()){
			@SuppressWarnings("rawtypes")
			Map.Entry entry = (Map.Entry)iter.next();
			MMSchoolVO post = (MMSchoolVO)entry.getValue();
			// Article ids are joined with commas, and the trailing comma is cut, so ids 5 and 7
			// give "5,7".
			stringBuffer.append(post.getMmArticleId()+",");
		}
		
		String ids = stringBuffer.substring(0, stringBuffer.length() - 1);
		
		Map<String,String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		// The collect type is read from the entry stored under selectedPosition, so the selection
		// must hold that key.
		params.put("collectType", selectedItems.get(selectedPosition).getMmArticleSource());
		params.put("removeIds", ids);
		ApiRequest request = new ApiRequest("removeCollections.do", params, "my", new OutputTypeToken(this).getType(),
				new CollectionDeleteCallback(this),new CollectionLoadErrorCallback(this));
		RequestManager.getInstance().addRequest(request);
		
		
	}
	
	/**
	 * Key of the selection entry whose source sets collectType; it is 0 unless changed elsewhere.
	 */
	int selectedPosition = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Read on every view creation, before the cache check, so the arguments must include
		// fragmentIndex.
		sourceIndex = this.getArguments().getInt("fragmentIndex");
		// The root view is built once and reused when the view is created again.
		if(rootLayout == null){
			rootLayout = (RelativeLayout) inflater.inflate(R.layout.fragment_listview, null);
			loadMoreView = inflater.inflate(R.layout.layout_load_more, null);
			
			listView = (ListView) rootLayout.findViewById(R.id.fragment_listview);
			listView.setOnItemClickListener(this);
			
			emptyLayout = (LinearLayout) rootLayout.findViewById(R.id.fragment_layout);
			
			pullToRefreshView = (PullToRefreshView) rootLayout.findViewById(R.id.pulltorefreshview);
			pullToRefreshView.setUp(false);
			pullToRefreshView.setOnHeaderRefreshListener(new CollectionRefreshListener(this));
			
		}
		// Detaches the kept view from any old parent before it is returned again.
		ViewGroup parent = (ViewGroup)rootLayout.getParent();
		if(parent != null){
			parent.removeView(rootLayout);
		}
		
		return rootLayout;
	}
	
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		MMSchoolVO mm = items.get(position);
		// Tab 0 opens the school article detail. Otherwise a source of "2" opens one detail screen
		// and any other number opens the other; a source that is not a number makes parseInt
		// throw.
		if(sourceIndex == 0){
			((BaseActivity)this.getActivity()).startMMSchoolArticleDetail(mm.getMmArticleId(), mm.getMmArticleTitle());
		}else{
			if(Integer.parseInt(mm.getMmArticleSource()) == 2){
				((BaseActivity)this.getActivity()).startYYBJDetail(mm.getMmArticleId(),mm.getMmArticleTitle());
			}else {
				((BaseActivity)this.getActivity()).startNBNCDetail(mm.getMmArticleId(),mm.getMmArticleTitle());
			}
		}
		
		((MyCollectionActivity)this.getActivity()).exitEditMode();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Each resume puts the header into its refreshing state.
		pullToRefreshView.headerRefreshing();
	}
}
