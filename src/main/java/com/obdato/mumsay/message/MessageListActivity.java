package com.obdato.mumsay.message;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.discover.VoteDetailActivity;
import com.obdato.mumsay.entity.MessageVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.quanquan.BlogDetailActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 *@title 点赞/评论/投票列表
 *@describe 点赞/评论/投票列表
 */
public class MessageListActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	ListView listView;
	
	/** 下拉刷新 */
	PullToRefreshView refreshView;
	
	/** 没有数据的展现区域 */
	LinearLayout emptyContainer;
	
	/** 页码 */
	int pageNo = 1;
	
	/** 每页数据数 */
	private int pageSize = 10;
	
	/** 是否处于请求状态 */
	boolean loading;
	
	/**
	 * The last page returned by the server. Its total page count decides whether more pages can be
	 * loaded.
	 */
	PageVO<MessageVO> page;
	
	MessageListAdapter adapter;
	
	/** 加载更多的view */
	View loadMoreView;
	
	/**
	 * 提示类型：1-赞；2-评论；5-投票
	 */
	int tipKind;
	
	/**
	 * Rows shown by the adapter. They are replaced on page 1 and appended to for later pages.
	 */
	List<MessageVO> messages = new ArrayList<MessageVO>();
	
	/**
	 * Requests page pageNo of the current tip kind. The loading flag drops calls while a request
	 * is in flight, and only the response listeners clear it. This requires a non-null UserVO in
	 * the session.
	 */
	final void loadMessages() {
		if (!loading) {
			loading = true;
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO()
					.getMmUserId());
			params.put("tipKind", tipKind + "");
			params.put("pageNo", pageNo + "");
			params.put("pageSize", pageSize + "");
			ApiRequest request = new ApiRequest(
					"viewUserNotice.do", params, "notice", new MessageListTypeToken(this).getType(),
					new MessageListCallback(this), new MessageListErrorListener(
							this));
			RequestManager.getInstance().addRequest(request);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_listview);
		
		// Defaults to 0 when the extra is absent. Any kind other than 1 or 2 is titled and opened
		// as a vote.
		tipKind = getIntent().getIntExtra("tipKind", 0);
		initActionBar(tipKind==1?"赞": (tipKind==2?"评论":"投票"), "", null, null);
		loadMoreView = LayoutInflater.from(this).inflate(R.layout.layout_load_more,
				null);
		listView = (ListView) findViewById(R.id.fragment_listview);
		listView.setBackgroundColor(Color.WHITE);
		listView.setOnItemClickListener(this);
		refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
		emptyContainer = (LinearLayout) findViewById(R.id.fragment_layout);
		// Pull gestures are disabled in both directions; paging comes from the scroll listener.
		refreshView.setUp(false);
		refreshView.setDown(false);
		LoadingDialogHelper.showLoading(this);
		loadMessages();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// The position indexes messages directly: there is no header, and the load-more footer is
		// added as non-selectable.
		MessageVO vo = messages.get(position);
		// Likes and comments both open the blog, and comments also pass isFromComment. Every other
		// kind opens the vote detail.
		if(tipKind==1){
			intent.setClass(this, BlogDetailActivity.class);
			intent.putExtra("blogId", vo.getTipLinkId());
			startActivity(intent);
		} else if(tipKind==2){
			intent.setClass(this, BlogDetailActivity.class);
			intent.putExtra("blogId", vo.getTipLinkId());
			intent.putExtra("isFromComment", true);
			startActivity(intent);
		} else{
			intent.setClass(this, VoteDetailActivity.class);
			intent.putExtra("voteId", vo.getTipLinkId());
			startActivity(intent);
		}
	}

}
