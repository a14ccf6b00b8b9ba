/*
 * Builds the circle screen: an ad carousel header, a list of the user's followed topics and a list
 * of recommended topics, all inside a pull-to-refresh container. onCreate makes one handler and
 * gives it to both the topic loader and the ad loader, and onCreateView inflates and caches the
 * view tree once, then starts a header refresh. The static show methods take the fragment as an
 * argument and each rebuild one section from the myTopics, recommendTopics or adList field, so
 * that field must be filled before the matching method runs. needsReload and a global refresh flag
 * make onResume reload both topic lists.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.AppFlags;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.quanquan.loader.AdLoader;
import com.obdato.mumsay.quanquan.loader.TopicListLoader;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.view.MyImgScroll;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.RequestManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子
 */
public class FragmentQuanzi extends BaseFragment {
	private Handler handler;
	private RelativeLayout rootView;
	// 我的圈子列表
	LinearLayout myQuanziList;
	// 推荐圈子列表
	LinearLayout recommendQuanziList;

	TopicListLoader topicLoader;
	PullToRefreshView pullToRefresh;

	/**
	 * Read by showMyTopics, which treats null and empty alike and then shows a prompt to follow a
	 * circle instead of rows.
	 */
	List<TopicVO> myTopics;
	List<TopicVO> recommendTopics;
	// 广告头部视图
	View headerView;
	private View indicatorGroup;
	// 广告容器
	LinearLayout adContainer;
	// 广告滚动器
	MyImgScroll adScroll;
	// 广告列表
	List<AdvertisingVO> adList;

	Button allQuanziButton;

	LinearLayout myQuanziTitle;

	LinearLayout recommendTitle;

	View adTopBar;

	AdLoader adLoader;
	LinearLayout emptyContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new QuanziMessageHandler(this);
		topicLoader = new TopicListLoader(handler);
		// showMyTopics adds the "查看更多" row only when exactly 5 topics are present, the same number
		// as this page size.
		topicLoader.setPageSize(5);
		adLoader = new AdLoader(handler);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The view tree is built once and kept in rootView, so a later onCreateView returns the
		// same views and lists without inflating or refreshing again.
		if (rootView == null) {
			rootView = (RelativeLayout) View.inflate(this.getActivity(),
					R.layout.fragment_quanzi, null);
			// 我的圈子
			myQuanziTitle = (LinearLayout) rootView
					.findViewById(R.id.my_quanzi_title);
			// 推荐圈子
			recommendTitle = (LinearLayout) rootView
					.findViewById(R.id.ll_tuijian_title);
			// 广告容器
			this.adContainer = (LinearLayout) rootView
					.findViewById(R.id.ll_adv_container);
			// 广告顶部线
			this.adTopBar = rootView.findViewById(R.id.adv_top_gray_bar);

			// 广告滚动容器
			headerView = LayoutInflater.from(this.getActivity()).inflate(
					R.layout.layout_blog_list_head, null);

			// 广告页指示器
			indicatorGroup = headerView.findViewById(R.id.indicatorGroup_lib);
			// Moves the ad page indicator to the bottom-right of the header with a 10dp inset from
			// the right and bottom; the cast requires the indicator's parent in
			// layout_blog_list_head to be a RelativeLayout.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicatorGroup
					.getLayoutParams();
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM);
			layoutParams.setMargins(
					0,
					0,
					DensityUtil.dip2px(this.getActivity(), 10),
					DensityUtil.dip2px(this.getActivity(), 10));
			// 我的圈子列表
			myQuanziList = (LinearLayout) rootView.findViewById(R.id.my_quanzi);
			// 推荐圈子列表
			recommendQuanziList = (LinearLayout) rootView
					.findViewById(R.id.tuijian_quanzi);
			// 全体圈子按钮
			allQuanziButton = (Button) rootView.findViewById(R.id.all_quanzi);
			allQuanziButton.setOnClickListener(new OpenQuanziTypeListener(this));
			// 下拉刷新
			pullToRefresh = (PullToRefreshView) rootView
					.findViewById(R.id.pulltorefreshview);
			pullToRefresh.setUp(false);
			pullToRefresh.setOnHeaderRefreshListener(new QuanziRefreshListener(
					this));
			emptyContainer = (LinearLayout) rootView
					.findViewById(R.id.fragment_layout);

			// Starts a header refresh on first creation so data loads without a user pull; it does
			// not run again when the cached view is reused.
			pullToRefresh.headerRefreshing();
		}
		// A cached rootView may still be attached to a container from an earlier view, and Android
		// throws if a view that has a parent is added again, so it is detached here by clearing
		// that parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeAllViews();
		}
		return rootView;
	}

	private ViewGroup.LayoutParams itemParams;

	/**
	 * 添加主题Item
	 * 
	 * @param topicContainer
	 */
	final void addTopicItems(List<TopicVO> topicVOs, LinearLayout topicContainer) {
		// Rows are 65dp tall, the same value used as the divider's left margin and as the height
		// of the empty prompt; one LayoutParams object is shared by every row added in this call.
		itemParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				DensityUtil.dip2px(this.getActivity(), 65));
		// For n topics this adds n rows and n-1 dividers, e.g. 3 topics give row, divider, row,
		// divider, row, with no divider after the last row.
		for (int i = 0; i < topicVOs.size(); i++) {
			final TopicVO topicVO = topicVOs.get(i);
			ViewGroup.LayoutParams params = itemParams;
			LinearLayout item= (LinearLayout) View.inflate(this.getActivity(),
					R.layout.item_topic2, null);
			item.setOnClickListener(new TopicClickListener(this, topicVO));
			final ImageView iv_quanzi_icon = (ImageView) item.findViewById(R.id.iv_quanzi_icon);
			final TextView tv_title1 = (TextView) item.findViewById(R.id.tv_title1);
			final TextView tv_title2 = (TextView) item.findViewById(R.id.tv_title2);
			final TextView tv_title3 = (TextView) item.findViewById(R.id.tv_title3);
			final TextView tv_attention = (TextView) item.findViewById(R.id.tv_attention);
			//关注按钮
			((LinearLayout)tv_attention.getParent()).setOnClickListener(new TopicActionListener(this, topicVO));
			//是否显示关注按钮
			tv_attention.setVisibility(topicVO.getFocusStatus()==1 ?View.INVISIBLE:View.VISIBLE);
			tv_title1.setText(topicVO.getOoTopicTitle());
			// With no new posts the count line is hidden; the text set just below is still applied
			// but not shown.
			if(topicVO.getNeedReadcount()==0){
				tv_title3.setVisibility(View.GONE);
			}
			tv_title3.setText(topicVO.getNeedReadcount() + "篇新增");
			tv_title2.setText(topicVO.getOoTopicDesc());
			// With a null icon URL no load is started and the image view keeps what the layout
			// gives it.
			if (topicVO.getOoTopicIcon() != null) {
				RequestManager.loadImage(topicVO.getOoTopicIcon(), iv_quanzi_icon,
						R.drawable.default_img_160x120,
						R.drawable.default_img_160x120);
			}
			// 添加子视图项
			topicContainer.addView(item, params);
			// 添加分隔符
			if (i != topicVOs.size() - 1) {
				addDivider(topicContainer);
			}
		}
	}

	/**
	 * 添加item下的间隔
	 * 
	 * @param topicContainer
	 */
	final void addDivider(LinearLayout topicContainer) {
		// Each divider is 0.5dp tall, spans the width and is inset 65dp from the left, the same as
		// the row height.
		View v = new View(this.getActivity());
		v.setBackgroundColor(getResources().getColor(R.color.gray_eeeeee));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,DensityUtil.dip2px(this.getActivity(), 0.5F));
		params.setMargins(DensityUtil.dip2px(this.getActivity(), 65), 0, 0, 0);
		v.setLayoutParams(params);
		topicContainer.addView(v);
	}

	/**
	 * 显示空页面，noNet 为 true 时显示无网络提示
	 */
	static void showEmptyState(FragmentQuanzi quanzi, boolean noNet) {
		// The empty view is placed in emptyContainer without hiding the pull-to-refresh view.
		quanzi.emptyContainer.setVisibility(View.VISIBLE);
		LinearLayout emptyView = (LinearLayout) LayoutInflater.from(quanzi.getActivity())
				.inflate(R.layout.layout_empty_state, null);
		// layout_empty_state must have an ImageView, a TextView and a Button as its first three
		// children in that order, or these casts throw ClassCastException.
		ImageView emptyIcon = (ImageView) emptyView.getChildAt(0);
		TextView emptyText = (TextView) emptyView.getChildAt(1);
		Button reloadButton = (Button) emptyView.getChildAt(2);
		// noNet true shows the no-network icon and text plus a reload button; false shows the
		// no-result icon and text and hides the button.
		if (noNet) {
			emptyIcon.setBackgroundResource(R.drawable.icon_no_net);
			emptyText.setText(quanzi.getResources().getString(R.string.tips_no_net));
			reloadButton.setText("重新加载");
			reloadButton.setOnClickListener(new QuanziReloadListener(quanzi));
			reloadButton.setVisibility(View.VISIBLE);
		} else {
			emptyIcon.setBackgroundDrawable(quanzi.getResources().getDrawable(R.drawable.icon_no_result));
			emptyText.setText(quanzi.getResources().getString(R.string.tips_no_page));
			reloadButton.setVisibility(View.GONE);
		}
		// The container holds at most one empty view; any previous one is removed before the new
		// one is added.
		quanzi.emptyContainer.removeAllViews();
		quanzi.emptyContainer.addView(emptyView);
	}

	/**
	 * 显示我的圈子
	 */
	static void showMyTopics(FragmentQuanzi quanzi) {
		// Clears the old rows first so repeated calls replace the list rather than add to it.
		quanzi.myQuanziList.removeAllViews();
		if (quanzi.myTopics != null && quanzi.myTopics.size() != 0) {
			quanzi.addTopicItems(quanzi.myTopics, quanzi.myQuanziList);
			// 满一页时显示"查看更多"
			if (quanzi.myTopics.size() == 5) {
				TextView moreView = new TextView(quanzi.getActivity());
				moreView.setGravity(Gravity.CENTER);
				moreView.setText("查看更多");
				moreView.setTextSize(14);
				moreView.setBackgroundDrawable(quanzi.getResources()
						.getDrawable(R.drawable.common_item_bg_white_gray_selector));
				moreView.setTextColor(quanzi.getResources().getColor(R.color.gray_aaaaaa));
				// This divider separates the last topic from the more row, since addTopicItems
				// adds no divider after its last item.
				quanzi.addDivider(quanzi.myQuanziList);
				quanzi.myQuanziList.addView(moreView, ViewGroup.LayoutParams.MATCH_PARENT,
						DensityUtil.dip2px(quanzi.getActivity(), 45));
				moreView.setOnClickListener(new MoreQuanziClickListener(quanzi));
			}
		} else {
			// 没有关注的圈子时提示去关注
			LinearLayout emptyItem = new LinearLayout(quanzi.getActivity());
			emptyItem.setOrientation(LinearLayout.HORIZONTAL);
			emptyItem.setGravity(Gravity.CENTER);
			TextView tipView = new TextView(quanzi.getActivity());
			tipView.setGravity(Gravity.CENTER);
			tipView.setText("选择一个感兴趣的圈子关注吧");
			tipView.setTextSize(13);
			tipView.setTextColor(quanzi.getResources().getColor(R.color.gray_aaaaaa));
			Drawable addIcon = quanzi.getResources().getDrawable(R.drawable.icon_addx);
			// setCompoundDrawables draws a drawable only within its bounds, so they are set to the
			// icon's minimum size first.
			addIcon.setBounds(0, 0, addIcon.getMinimumWidth(), addIcon.getMinimumHeight());
			tipView.setCompoundDrawables(addIcon, null, null, null);
			tipView.setCompoundDrawablePadding(DensityUtil.dip2px(quanzi.getActivity(), 10));
			emptyItem.addView(tipView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			quanzi.myQuanziList.addView(emptyItem, ViewGroup.LayoutParams.MATCH_PARENT,
					DensityUtil.dip2px(quanzi.getActivity(), 65));
			emptyItem.setOnClickListener(new AddQuanziClickListener(quanzi));
		}
	}

	/**
	 * 显示推荐圈子
	 */
	static void showRecommendTopics(FragmentQuanzi quanzi) {
		// Clears old rows first; when there are no recommendations the section title is hidden so
		// no empty header is shown.
		quanzi.recommendQuanziList.removeAllViews();
		if (quanzi.recommendTopics != null && quanzi.recommendTopics.size() != 0) {
			quanzi.addTopicItems(quanzi.recommendTopics, quanzi.recommendQuanziList);
		} else {
			quanzi.recommendTitle.setVisibility(View.GONE);
		}
	}

	/**
	 * Marks the fragment so that the next onResume reloads both topic lists; always returns true.
	 */
	static boolean setNeedsReload(FragmentQuanzi quanzi) {
		quanzi.needsReload = true;
		return true;
	}

	/**
	 * 显示广告
	 */
	static void showAds(FragmentQuanzi quanzi) {
		// headerView is one shared instance; clearing the container first detaches it, so adding
		// it again on a later call does not throw.
		quanzi.adContainer.removeAllViews();
		quanzi.adTopBar.setVisibility(View.VISIBLE);
		quanzi.adContainer.addView(quanzi.headerView);
		// The carousel's parent, which must be a RelativeLayout, gets a height of screen width /
		// 750 * 300, e.g. a 1080px-wide screen gives 432px.
		quanzi.adScroll = (MyImgScroll) quanzi.headerView.findViewById(R.id.viewPager_lib);
		// 广告高度按 750:300 的比例缩放
		((RelativeLayout) quanzi.adScroll.getParent()).getLayoutParams().height = (int) (ScreenUtil
				.getScreenWidth(quanzi.getActivity()) / 750.0F * 300.0F);
		List<View> adViews = new ArrayList<View>();
		// adList must be non-null here; each ad becomes a stretched ImageView with its own click
		// listener, and an ad with an empty picture URL still gets a view, just with no image
		// loaded.
		for (int i = 0; i < quanzi.adList.size(); i++) {
			AdvertisingVO ad = quanzi.adList.get(i);
			ImageView adImage = new ImageView(quanzi.getActivity());
			if (!TextUtils.isEmpty(ad.getMmAdPic())) {
				RequestManager.loadImage(ad.getMmAdPic(), adImage,
						R.drawable.default_img_710x340,
						R.drawable.default_img_710x340);
			}
			adImage.setScaleType(ImageView.ScaleType.FIT_XY);
			adImage.setOnClickListener(new AdClickListener(quanzi, ad));
			adViews.add(adImage);
		}
		// The carousel is started only when there is at least one ad view.
		if (adViews.size() > 0) {
			quanzi.adScroll.start(quanzi.getActivity(), adViews, 4000);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// requestCode 10 reloads both the followed and the unfollowed topic lists; the second call
		// reads isUserLand from the host, so the host activity must be a BaseActivity.
		if (requestCode == 10) {
			// 重新加载主题
			topicLoader.loadMyTopics();
			topicLoader.loadUnfocusedTopics(((BaseActivity)this.getActivity()).isUserLand());
		}
	}

	boolean needsReload = false;

	@Override
	public void onResume() {
		super.onResume();
		// 重新加载我的主题
		if (needsReload || AppFlags.getInstance().getRefreshPending()) {
			// Runs when setNeedsReload marked the fragment or AppFlags reports a pending refresh;
			// only needsReload is cleared afterwards, and the AppFlags flag is left as it is.
			topicLoader.loadMyTopics();
			topicLoader.loadUnfocusedTopics(((BaseActivity)this.getActivity()).isUserLand());
			needsReload = false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
