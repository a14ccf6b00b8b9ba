/*
 * Builds the home page body and fills it for a selected day. onCreateView inflates and caches the
 * layout once, requests an ad for a logged-in user and picks a tool row by user type. loadDayData
 * fills must-read and reminder rows and, while dataLoaded is false, requests the news page and
 * weekly specials. Responses and clicks are handled by separate listener classes given this
 * fragment, which share state through fields such as newsPage, toolList, specialList and toolType.
 * Audio rows under the must-read rows register on the shared player and are detached when those
 * rows are rebuilt or the fragment is destroyed.
 */
package com.obdato.mumsay.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.MoreArticleActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.SpecialIntroActivity;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.baike.CalendarActivity;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.MmToolVO;
import com.obdato.mumsay.entity.MustReadVO;
import com.obdato.mumsay.entity.NewsVO;
import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.PregnantCheckVO;
import com.obdato.mumsay.entity.SpecialVO;
import com.obdato.mumsay.entity.UserInfoVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.entity.VaccineVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.view.FloatScrollView;
import com.obdato.mumsay.view.FloatScrollView.OnScrollChangedListener;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragmentHomeBody extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {
	private RelativeLayout rootLayout;
	private TextView moreArticleText;
	private TextView moreSpecialText;
	private LinearLayout mustReadLayout;
	private LinearLayout mumSchoolLayout;
	private LinearLayout mustReadContainer;
	private Gallery specialGallery;
	private LinearLayout toolContainer;
	private LinearLayout remindLayout;
	private LinearLayout remindContainer;

	private FloatScrollView scrollView;
	private OnScrollChangedListener scrollListener = new HomeScrollListener(this);
	private View transView;

	private ImageView toolPointImage;
	private ImageView baikePointImage;
	private ImageView changeBabyPointImage;
	private ImageView motherPointImage;
	private ImageView calendarPointImage;

	/**
	 * Starts at 0, so the first click on any tool icon acts. Types 1 and 2 load a tool list over
	 * the network, and types 3 and 4 show a change text directly, matching the cases in
	 * showToolPanel.
	 */
	int toolType;
	/**
	 * Read by showToolPanel for toolType 1 or 2 without a null check, so it must be filled before
	 * that call.
	 */
	protected List<MmToolVO> toolList;
	private LinearLayout toolDetailLayout;
	/**
	 * Read by showNewsList without a null check.
	 */
	protected PageVO<NewsVO> newsPage;
	AdapterAd specialAdapter;
	/** The player's current index, kept for the play toggle and the episode list. */
	int extraCounter;
	/**
	 * Read by onItemClick, where the gallery position is reduced modulo its size.
	 */
	List<SpecialVO> specialList;

	com.ximalaya.ting.android.opensdk.player.XmPlayerManager audioPlayer;
	/**
	 * Every state listener added to audioPlayer is also kept here, so removeAudioListeners can
	 * detach exactly those from the shared player.
	 */
	private final List<PlayerStateListener> audioListeners = new ArrayList<PlayerStateListener>();
	Calendar selectedDate;

	private List<PregnantCheckVO> pregnantCheckList;
	private List<VaccineVO> vaccineList;

	int designWidth = 750;
	int designHeight = 380;

	/** 动态获取值*/
	int imageHeightOnScreen;
	int bannerHeight ;
	/**
	 * Set by loadDayData from pregnancy info and shown by showToolPanel for toolType 4. It is null
	 * until then, as is babyChangeText for toolType 3.
	 */
	private String mumChangeText;
	private String babyChangeText;
	/**
	 * While this is true, loadDayData refreshes only the must-read rows. It skips the reminders,
	 * the change texts and both requests.
	 */
	boolean dataLoaded = false;

	FragmentPageHome pageHome;

	/**
	 * For the system, which re-creates the page after a restart. pageHome is then the fragment
	 * that holds it, taken in onCreate.
	 */
	public FragmentHomeBody() {
		this(null);
	}

	public FragmentHomeBody(FragmentPageHome pageHome) {
		this.pageHome = pageHome;
	}

	/**
	 * 拼接今日必读页面地址
	 */
	static String buildMustReadUrl(String currentDate, String dayLabelId, String title) {
		String url = "http://h5.site.example/h5/jrbd_index.html?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
		url = url + "&currentDate=" + currentDate;
		url = url + "&mmDayLabelId=" + dayLabelId;
		return url + "&mmTitle=" + title;
	}

	/**
	 * 显示广告，关闭后在结束时间之前不再显示
	 */
	void showAdvertising(AdvertisingVO advertising) {
		RelativeLayout adLayout = (RelativeLayout) rootLayout.findViewById(R.id.fragment_time_advertising_layout);
		LinearLayout adContainer = (LinearLayout) rootLayout.findViewById(R.id.ll_fragment_time_advertising_layout);
		// With no ad or no picture, both ad views keep the visibility the layout gives them.
		if (advertising != null && advertising.getMmAdPic() != null) {
			long adEndTime = PrefsHelper.getLongPref(getActivity(), "adEndTime");
			// A stored value of 0 means no end time was saved. A stored time still in the future
			// keeps both views hidden, and once that time passes the ad shows again.
			if (adEndTime != 0L && adEndTime > System.currentTimeMillis()) {
				adLayout.setVisibility(View.GONE);
				adContainer.setVisibility(View.GONE);
			} else {
				adLayout.setVisibility(View.VISIBLE);
				adContainer.setVisibility(View.VISIBLE);
				ImageView adImage = (ImageView) adLayout.getChildAt(0);
				// Scales a 720 by 134 design to the screen width, keeping its ratio. For example,
				// a 1080 px wide screen gives 1080 / 720 * 134 = 201 px.
				adImage.getLayoutParams().height = (int) (ScreenUtil.getScreenWidth(UserSession.getInstance().getTopActivity()) / 720.0F * 134.0F);
				RequestManager.loadImage(advertising.getMmAdPic(), adImage, 0, 0);
				adLayout.setOnClickListener(new AdClickListener(this, advertising));
				// Child 0 of the ad layout is the picture and child 1 is the close control. The
				// close listener receives both ad views along with the ad.
				adLayout.getChildAt(1).setOnClickListener(new AdCloseClickListener(this, advertising, adLayout, adContainer));
			}
		}
	}

	void refreshSpecialGallery() {
		// The adapter is created once and afterwards only notified, so later refreshes keep the
		// gallery's current position.
		if (specialAdapter == null) {
			specialAdapter = new AdapterAd(this);
			specialGallery.setAdapter(specialAdapter);
			// 从中间位置开始，以便向两侧循环滑动
			specialGallery.setSelection(1073741823);
		} else {
			specialAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is filled when the system re-creates the fragment through the no-arg constructor.
		// updateTopBar uses pageHome without a null check.
		if (pageHome == null) {
			pageHome = (FragmentPageHome) getParentFragment();
		}
		// The player is a shared instance. Listeners registered on it are tracked in
		// audioListeners so they can be removed later.
		audioPlayer = com.ximalaya.ting.android.opensdk.player.XmPlayerManager.getInstance(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The inflated layout is cached in rootLayout. Later calls after the view is destroyed
		// reuse the same views and skip the setup and the ad request below.
		if (rootLayout == null) {

			rootLayout = (RelativeLayout) inflater.inflate(
					R.layout.fragment_home_body, null);

			transView = rootLayout.findViewById(R.id.view_trans);
			transView.setOnTouchListener(new FeedTouchListener(this));

			scrollView = (FloatScrollView)rootLayout.findViewById(R.id.scroll_view);
			scrollView.setOnScrollChangedListener(scrollListener);

			moreArticleText = (TextView) rootLayout.findViewById(R.id.tv_more_article);
			moreArticleText.setOnClickListener(this);
			moreSpecialText = (TextView) rootLayout.findViewById(R.id.tv_more_special);
			moreSpecialText.setOnClickListener(this);

			mustReadLayout = (LinearLayout) rootLayout.findViewById(R.id.ll_today_must_read);
			mumSchoolLayout = (LinearLayout) rootLayout.findViewById(R.id.ll_mum_school);
			specialGallery = (Gallery)rootLayout.findViewById(R.id.gallery_special);
			specialGallery.setOnItemClickListener(this);

			toolContainer = (LinearLayout) rootLayout.findViewById(R.id.ll_tiexin_tool);
			toolDetailLayout = (LinearLayout) rootLayout.findViewById(R.id.ll_tiexin_tool_detail);

			remindLayout = (LinearLayout)rootLayout.findViewById(R.id.remind_layout);
			remindContainer = (LinearLayout)rootLayout.findViewById(R.id.ll_today_remind_container);
			mustReadContainer = (LinearLayout)rootLayout.findViewById(R.id.ll_today_must_read_container);

			Map<String, String> params = new LinkedHashMap<String, String>();

			UserVO userVO = UserSession.getInstance().getUserVO();
			// The ad is requested only when a user is logged in.
			if(userVO!=null){
				params.put("mmUserId", userVO.getMmUserId());
				params.put("mmUserUuid", userVO.getMmUserUuid());
				params.put("mmUserPosition", "湖北省武汉市");
				params.put("mmUserPage", "newPage");
				params.put("mmMethodV", "1");
				params.put("vType", "1");
				ApiRequest<List<AdvertisingVO>> advertisingReq = new ApiRequest<List<AdvertisingVO>>("previewAd.do",
						params, "due",
						new AdvertisingTypeToken(this).getType(), new HomeAdResponseListener(this),
						new HomeBodyErrorListener(this));
				RequestManager.getInstance().add(advertisingReq);
			}

			// A UserVO must exist here, because its type is read directly.
			int userType = UserSession.getInstance().getUserVO().getMmUserType();

			// Any type other than 2 or 3 uses the same layout as type 1.
			int toolLayoutResId = R.layout.layout_tool_beiyun;
			switch (userType) {
			case 1: // 备孕
				toolLayoutResId = R.layout.layout_tool_beiyun;
				break;
			case 2: // 怀孕
				toolLayoutResId = R.layout.layout_tool_huaiyun;
				break;
			case 3: // 有宝宝
				toolLayoutResId = R.layout.layout_tool_youbaby;
				break;
			default:
				toolLayoutResId = R.layout.layout_tool_beiyun;
				break;
			}
			View toolLayout = View.inflate(getActivity(), toolLayoutResId, null);
			TextView toolText = (TextView)toolLayout.findViewById(R.id.tv_icon_home_tool);
			TextView baikeText = (TextView)toolLayout.findViewById(R.id.tv_icon_home_baike);
			TextView changeBabyText = (TextView)toolLayout.findViewById(R.id.tv_icon_home_change_baby);
			TextView motherText = (TextView)toolLayout.findViewById(R.id.tv_icon_home_mother);
			TextView calendarText = (TextView)toolLayout.findViewById(R.id.tv_icon_home_calendar);

			// Indicator dots are looked up in whichever tool layout was inflated. showToolPanel
			// null-checks only the change-baby, mother and calendar dots.
			toolPointImage = (ImageView)toolLayout.findViewById(R.id.iv_icon_home_tool_point);
			baikePointImage = (ImageView)toolLayout.findViewById(R.id.iv_icon_home_baike_point);
			changeBabyPointImage = (ImageView)toolLayout.findViewById(R.id.iv_icon_home_change_baby_point);
			motherPointImage = (ImageView)toolLayout.findViewById(R.id.iv_icon_home_mother_point);
			calendarPointImage = (ImageView)toolLayout.findViewById(R.id.iv_icon_home_calendar_point);

			toolText.setOnClickListener(this);
			baikeText.setOnClickListener(this);
			// Only the icons that fit the user type get click handlers, so the others stay inert.
			// For example, type 2 enables change-baby and mother but not the calendar.
			switch (userType) {
			case 1: // 备孕
				calendarText.setOnClickListener(this);
				break;
			case 2: // 怀孕
				changeBabyText.setOnClickListener(this);
				motherText.setOnClickListener(this);
				break;
			case 3: // 有宝宝
				changeBabyText.setOnClickListener(this);
				break;
			default:
				break;
			}

			toolContainer.addView(toolLayout, LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);

			// Posting on a new Handler for the main thread runs the task after the current
			// message, so it runs once onCreateView has returned its views.
			new Handler().post(new BodyRefreshTask(this, toolText));

		}

		// A view can have only one parent. While the cached layout is still attached to an old
		// container it must be detached, or adding it again throws IllegalStateException.
		ViewGroup parent = (ViewGroup) rootLayout.getParent();
		if (parent != null) {
			parent.removeView(rootLayout);
		}

		return rootLayout;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Detaches the player listeners first, so the shared player stops calling into this
		// fragment's views.
		removeAudioListeners();
		super.onDestroy();
	}

	private void removeAudioListeners() {
		if (audioPlayer != null) {
			for (PlayerStateListener listener : audioListeners) {
				audioPlayer.removePlayerStatusListener(listener);
			}
		}
		// The list is cleared even when there is no player, so a later rebuild starts empty.
		audioListeners.clear();
	}

	/**
	 * 根据用户类型显示提醒项
	 */
	private void showRemindItems(UserInfoVO userInfo){
		// Both lists are reset, so a user whose type changed does not keep the other type's items.
		pregnantCheckList = null;
		vaccineList = null;

		if(remindLayout != null){
			remindLayout.removeAllViews();
		}

		// Type 2 uses pregnancy checks and type 3 uses vaccines. Any other type, or a null list,
		// falls through to the last branch, which hides the container.
		if(userInfo.getMmUserType() == 2){
			pregnantCheckList = userInfo.getLastPregChecks();
		}else if(userInfo.getMmUserType() == 3){
			vaccineList = userInfo.getLastVaccines();
		}

		// An empty list hides the container, just as a missing one does.
		if(pregnantCheckList!=null){
			if(pregnantCheckList.size() > 0){
				for(PregnantCheckVO pc: pregnantCheckList){
					View remindItem = LayoutInflater.from(getActivity()).inflate(R.layout.item_remind, null);
					TextView titleText = (TextView)remindItem.findViewById(R.id.title_text);
					TextView contentText = (TextView)remindItem.findViewById(R.id.content_text);
					TextView timeText = (TextView)remindItem.findViewById(R.id.time_text);
					// Empty fields keep the layout's default text instead of being blanked.
					if(!TextUtils.isEmpty(pc.getCheckName())){titleText.setText(pc.getCheckName());}
					if(!TextUtils.isEmpty(pc.getPregWeekDetail())){contentText.setText(pc.getPregWeekDetail());}
					if(!TextUtils.isEmpty(pc.getPregWeekTime())){timeText.setText(pc.getPregWeekTime());}
					remindItem.setOnClickListener(new PregnantCheckClickListener(this, pc));
					remindLayout.addView(remindItem);
				}
			}else{
				remindContainer.setVisibility(View.GONE);
			}
		}else if(vaccineList != null){
			if(vaccineList.size() > 0){
				for(VaccineVO vo:vaccineList){
					View remindItem = LayoutInflater.from(getActivity()).inflate(R.layout.item_remind, null);
					TextView titleText = (TextView)remindItem.findViewById(R.id.title_text);
					TextView contentText = (TextView)remindItem.findViewById(R.id.content_text);
					TextView timeText = (TextView)remindItem.findViewById(R.id.time_text);
					if(!TextUtils.isEmpty(vo.getVaccineName())){titleText.setText(vo.getVaccineName());}
					if(!TextUtils.isEmpty(vo.getDosage())){contentText.setText(vo.getDosage());}
					if(!TextUtils.isEmpty(vo.getUserVaccineTime())){timeText.setText(vo.getUserVaccineTime());}
					remindItem.setOnClickListener(new VaccineClickListener(this, vo));
					remindLayout.addView(remindItem);
				}
			}else{
				remindContainer.setVisibility(View.GONE);
			}
		}else{
			remindContainer.setVisibility(View.GONE);
		}
	}

	private void showMustReadItems(List<MustReadVO> data, String datePickerText){
		// Null data and empty data both hide the section.
		if(data == null){
			mustReadContainer.setVisibility(View.GONE);
		}else if(data.size() == 0){
			mustReadContainer.setVisibility(View.GONE);
		}else{
			mustReadContainer.setVisibility(View.VISIBLE);
			mustReadLayout.removeAllViews();
			// Audio rows live in the same mustReadLayout. Once its views are removed, their player
			// listeners would point at discarded views, so dropping them here keeps the listener
			// list in step with the rows.
			removeAudioListeners();
			for (int i = 0; i < data.size(); i++) {
				final MustReadVO mrv = data.get(i);
				LinearLayout mr_item = (LinearLayout) View.inflate(getActivity(),
						R.layout.item_topic3, null);
				ImageView quanziIcon = (ImageView) mr_item
						.findViewById(R.id.iv_quanzi_icon);
				TextView tvTitle1 = (TextView) mr_item
						.findViewById(R.id.tv_title1);
				TextView tvTitle2 = (TextView) mr_item
						.findViewById(R.id.tv_title2);

				RequestManager.loadImage(mrv.getReadIcon(), quanziIcon, R.drawable.default_img_160x120, R.drawable.default_img_160x120);
				tvTitle1.setText(mrv.getReadTitle());
				tvTitle2.setText(mrv.getReadSubContent());
				mustReadLayout.addView(mr_item, LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);

				// Each row's listener gets the selected date text along with its item.
				mr_item.setOnClickListener(new MustReadClickListener(this, datePickerText, mrv));
			}
		}
	}

	/**
	 * toolType must already hold the requested type, because it is sent as a request parameter.
	 * The clicked view is handed to the response listener along with this fragment.
	 */
	final void loadUserTools(View view){

		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		params.put("toolType", toolType+"");
		ApiRequest<List<MmToolVO>> userToolReq = new ApiRequest<List<MmToolVO>>("queryUserTypeTools.do",
				params, "newPage", new ToolListType(this).getType(), new ResultListListener(this, view),
				new FragmentErrorListener(this));
		RequestManager.getInstance().add(userToolReq);
	}

	public final void updateTopBar(){
		if(scrollView != null){
			// A scroll of 147 dp or more hides the search bar in pageHome; anything less shows it.
			if(scrollView.getScrollY()>= DensityUtil.dip2px(UserSession.getInstance().getTopActivity(), 147.0F)){
				pageHome.hideSearchBar();
			}else{
				pageHome.showSearchBar();
			}
		}
	}

	/**
	 * 显示提兰面板
	 */
	protected final void showToolPanel(View view) {
		// Old items are removed first, so each call shows only the panel for the current toolType.
		toolDetailLayout.removeAllViews();
		// 控制动画
		AnimationSet animationSet = new AnimationSet(false);
		// Each item grows from zero to full size about its own centre while fading from half to
		// full opacity over 300 ms, and fillAfter keeps the end state. One AnimationSet is shared
		// by every item added in this call.
		ScaleAnimation scaleAnimation = new ScaleAnimation( 0, 1, 0, 1,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(300);
		scaleAnimation.setFillAfter(true);
		AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
		alphaAnimation.setFillAfter(true);
		alphaAnimation.setDuration(300);
		animationSet.addAnimation(scaleAnimation);
		animationSet.addAnimation(alphaAnimation);
		switch (toolType) {
		case 1:
		case 2:
			// Each item gets zero width and weight 1, so the items split the row equally. With 5
			// tools, 3 are shown plus the extra item, and each takes a quarter of the row.
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
					LayoutParams.WRAP_CONTENT, 1f);
			// At most three tools are shown, and toolList must be non-null here.
			int len = toolList.size();
			if (len > 3) {
				len = 3;
			}
			for (int i = 0; i < len; i++) {
				final MmToolVO mmToolVO = toolList.get(i);
				View itemView = View.inflate(UserSession.getInstance().getTopActivity(),
						R.layout.item_home_tool, null);
				ImageView ivToolIcon = (ImageView) itemView
						.findViewById(R.id.iv_tool_icon);
				TextView tvToolName = (TextView) itemView
						.findViewById(R.id.tv_tool_name);
				RequestManager.loadImage(mmToolVO.getToolIcon(),
						ivToolIcon,
						R.drawable.default_img_160x120, R.drawable.default_img_160x120);
				tvToolName.setText(mmToolVO.getToolName());

				itemView.setOnClickListener(new ToolClickListener(this, mmToolVO));
				itemView.setAnimation(animationSet);
				toolDetailLayout.addView(itemView, layoutParams);
			}

			// A last item is added after the tools with MoreToolsClickListener and no icon or name
			// set.
			View itemView = View.inflate(UserSession.getInstance().getTopActivity(),
					R.layout.item_home_tool, null);
			itemView.setOnClickListener(new MoreToolsClickListener(this));
			itemView.setAnimation(animationSet);
			toolDetailLayout.addView(itemView, layoutParams);
			break;
		case 3:
		case 4:
			View view_change = View.inflate(getActivity(), R.layout.layout_tool_change, null);
			TextView tvChange = (TextView)view_change.findViewById(R.id.tv_change);
			view_change.setOnClickListener(new WeeklyClickListener(this));
			// Type 3 shows the baby change text and type 4 the mother's. Either is null until
			// loadDayData has set it.
			if (toolType == 3) {
				tvChange.setText(babyChangeText);
			} else {
				tvChange.setText(mumChangeText);
			}
			view_change.setAnimation(animationSet);
			toolDetailLayout.addView(view_change, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			break;
		default:
			break;
		}

		// The tool and baike dots are used unguarded, so every tool layout must contain them. The
		// other three may be absent.
		toolPointImage.setVisibility(View.INVISIBLE);
		baikePointImage.setVisibility(View.INVISIBLE);

		if (changeBabyPointImage != null)
			changeBabyPointImage.setVisibility(View.INVISIBLE);
		if (motherPointImage != null)
			motherPointImage.setVisibility(View.INVISIBLE);
		// The clicked view's parent must be a LinearLayout whose second child is a RelativeLayout
		// holding the dot first. Any other structure makes the statement below fail with a cast or
		// null error.
		if (calendarPointImage != null)
			calendarPointImage.setVisibility(View.INVISIBLE);
		// 显示被点击图标对应的指示点
		((ImageView) ((RelativeLayout) ((LinearLayout) view.getParent()).getChildAt(1)).getChildAt(0))
				.setVisibility(View.VISIBLE);

	}

	/**
	 * 添加音频信息
	 */
	public final void addAudioItem(final ArrayList<Track> tracks, int index) {

		// index must be within tracks. The row shows only that track, while its listeners keep the
		// whole list.
		final Track item = tracks.get(index);

		LinearLayout audioItem = (LinearLayout) View.inflate(getActivity(), R.layout.item_audio1, null);
		ImageView quanziIcon = (ImageView) audioItem.findViewById(R.id.iv_quanzi_icon);
		TextView tvTitle1 = (TextView) audioItem.findViewById(R.id.tv_title1);
		TextView tvTitle2 = (TextView) audioItem.findViewById(R.id.tv_title2);
		final ImageView playState = (ImageView)audioItem.findViewById(R.id.item_arrow);
		playState.setBackgroundResource(R.drawable.btn_play_selector);

		// The play toggle receives the whole track list rather than a single track.
		playState.setOnClickListener(new PlayToggleClickListener(this, tracks));

		// Each registered listener is also recorded, so showMustReadItems and onDestroy can remove
		// it. With no player the row still shows but gets no state listener.
		if(audioPlayer != null){
			PlayerStateListener stateListener = new PlayerStateListener(this, playState, tracks, tvTitle1,
					tvTitle2);
			audioListeners.add(stateListener);
			audioPlayer.addPlayerStatusListener(stateListener);
		}
		RequestManager.loadImage(item.getAnnouncer().getAvatarUrl(), quanziIcon,
				R.drawable.default_img_160x120, R.drawable.default_img_160x120);
		// An empty nickname or title leaves the layout's default text.
		if (!TextUtils.isEmpty(item.getAnnouncer().getNickname())) {
			tvTitle1.setText(item.getAnnouncer().getNickname());
		}
		if (!TextUtils.isEmpty(item.getTrackTitle())) {
			tvTitle2.setText(item.getTrackTitle());
		}

		audioItem.setOnClickListener(new AudioListClickListener(this, tracks));

		// Rows are appended after any must-read items already in the layout.
		mustReadLayout.addView(audioItem, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 加载此用户日期的数据
	 * @param calendar 日期
	 * @param userInfo 用户信息
	 */
	public final void loadDayData(Calendar calendar, UserInfoVO userInfo){
		selectedDate = calendar;
		// Formatted as yyyy-MM-dd. The same text goes to the must-read rows and to the special
		// request as currentDate.
		String datePickerText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(calendar.getTime());
		// 显示必读
		showMustReadItems(userInfo.getMustReadList(), datePickerText);

		// Must-read rows refresh on every call; everything below runs only while dataLoaded is
		// false.
		if(dataLoaded){
			return;
		}
		// 显示提醒项（检查，疫苗）
		showRemindItems(userInfo);

		// Type 2 sets both change texts and type 3 only the baby text. For other types, or when
		// the detail object is null, earlier values stay.
		switch (userInfo.getMmUserType()) {
		case 2: // 怀孕
			if (userInfo.getMmPregnant() != null) {
				mumChangeText = userInfo.getMmPregnant().getPregMumChange();
				babyChangeText = userInfo.getMmPregnant().getPregFetusChange();
			}
			break;
		case 3: // 有宝宝
			if (userInfo.getMmPostPregnant() != null) {
				babyChangeText = userInfo.getMmPostPregnant().getPostGrowthSub();
			}
			break;
		default:
			break;
		}
		// 首页
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		ApiRequest<PageVO<NewsVO>> newPageReq = new ApiRequest<PageVO<NewsVO>>("queryNewPageArticles.do",
				params, "newPage", new NewsPageTypeToken(this).getType(),
				new NewsPageListener(this), new NewsErrorListener(this));
		// useCache is true unless the network is up and of type wifi. Offline or on mobile data a
		// cached response may be used; on wifi it is not.
		newPageReq.setUseCache(!(AppUtil.isNetworkAvailable(getActivity()) && AppUtil.getNetworkType(getActivity()).equals("wifi")));
		RequestManager.getInstance().add(newPageReq);

		// 请求系列文集
		Map<String, String> special = new LinkedHashMap<String, String>();
		UserVO userVO = UserSession.getInstance().getUserVO();
		special.put("mmUserId", userVO.getMmUserId());
		special.put("mmUserUuid", userVO.getMmUserUuid());
		special.put("currentDate", datePickerText);

		ApiRequest<PageVO<SpecialVO>> specialReq = new ApiRequest<PageVO<SpecialVO>>(
				"previewSuspecialWeekly.do", special, "due",
				new SpecialListTypeToken(this).getType(), new SpecialListListener(this),
				new EmptyErrorListener(this));

		// Uses the same cache rule as the news request.
		specialReq.setUseCache(!(AppUtil.isNetworkAvailable(getActivity()) && AppUtil.getNetworkType(getActivity()).equals("wifi")));
		RequestManager.getInstance().add(specialReq);
	}

	protected final void showNewsList(){
		// newsPage must be set before this runs. The layout is cleared and rebuilt from its list.
		List<NewsVO> list = newsPage.getList();
		mumSchoolLayout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			final NewsVO nv = list.get(i);
			LinearLayout mumSchool_item = (LinearLayout) View.inflate(getActivity(),
					R.layout.item_page_news, null);
			mumSchool_item.setOnClickListener(new NewsArticleClickListener(this, nv));
			TextView authorName = (TextView) mumSchool_item.findViewById(R.id.item_news_author_name);
			TextView newsLabel = (TextView) mumSchool_item.findViewById(R.id.item_news_label);
			TextView newsTitle = (TextView) mumSchool_item.findViewById(R.id.item_news_title);
			TextView visiCount = (TextView) mumSchool_item.findViewById(R.id.item_tv_visi_count);
			TextView tvPraise = (TextView) mumSchool_item.findViewById(R.id.item_tv_praise);
			ImageView newsPic = (ImageView) mumSchool_item.findViewById(R.id.item_news_pic);

			authorName.setText(nv.getMmAuthorName());
			newsLabel.setText(nv.getMmLabel());
			newsTitle.setText(nv.getMmArticleTitle());
			// Counts are turned into strings because TextView.setText(int) would treat the number
			// as a string resource id.
			visiCount.setText(nv.getMmArticleVisitCount() + "");
			tvPraise.setText(nv.getCommentNum()+"");
			// Without a small picture, the image view keeps its layout default.
			if (nv.getMmArticleSmallpic() != null) {
				RequestManager.loadImage(nv.getMmArticleSmallpic(),newsPic,
						R.drawable.default_img_160x120, R.drawable.default_img_160x120);
			}

			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.WRAP_CONTENT);
			mumSchoolLayout.addView(mumSchool_item, params);
		}
	}

	@Override
	public void onClick(View view) {
		// The tool and baike icons load a list over the network, while the change-baby and mother
		// icons show a panel directly. Each of these four ignores a click on the type already
		// selected.
		switch (view.getId()) {
		// 更多文章
		case R.id.tv_more_article:
			Intent intent = new Intent(getActivity(), MoreArticleActivity.class);
			startActivity(intent);
			AnalyticsTracker.onEvent(getActivity(), "mmxt_more");
			break;
		// 更多专题
		case R.id.tv_more_special:
			Intent intent_special = new Intent(getActivity(), MoreArticleActivity.class);
			intent_special.putExtra("special", 2);
			startActivity(intent_special);
			AnalyticsTracker.onEvent(getActivity(), "zt_more");
			break;
		case R.id.tv_icon_home_tool:
			if (toolType != 1) {
				toolType = 1;
				loadUserTools(view);
				AnalyticsTracker.onEvent(getActivity(), "txgj_shouye");
			}
			break;
		// The calendar opens on every click and leaves toolType unchanged.
		case R.id.tv_icon_home_calendar:
			Intent intent_calendar = new Intent(getActivity(), CalendarActivity.class);
			startActivity(intent_calendar);
			AnalyticsTracker.onEvent(getActivity(), "rili_beiyun_shouye");

			break;
		case R.id.tv_icon_home_baike:
			if (toolType != 2) {
				toolType = 2;
				loadUserTools(view);
				AnalyticsTracker.onEvent(getActivity(), "yybk_shouye");
			}
			break;
		case R.id.tv_icon_home_change_baby:
			if (toolType != 3) {
				toolType = 3;
				showToolPanel(view);
				AnalyticsTracker.onEvent(getActivity(), "bbbh_shouye");
			}
			break;
		case R.id.tv_icon_home_mother:
			if (toolType != 4) {
				toolType = 4;
				showToolPanel(view);
				AnalyticsTracker.onEvent(getActivity(), "mmbh_shouye");
			}
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position is reduced modulo the list size, so the large starting selection from
		// refreshSpecialGallery still maps into the list. For example, position 1073741824 with 3
		// specials gives index 1. specialList must be non-empty.
		SpecialVO special = specialList.get(position % specialList.size());
		AnalyticsTracker.onEvent(getActivity(), "Article_special", special.getMmSpecialId());
		Intent intent = new Intent(getActivity(), SpecialIntroActivity.class);
		intent.putExtra("labelSpecialId", special.getMmSpecialId());
		intent.putExtra("specialTitle", special.getMmSpecialTitle());
		// Passes the measured on-screen image height on to the intro screen.
		intent.putExtra("IMG_HEIGHT_ON_SCREEN", imageHeightOnScreen);
		startActivity(intent);
		AnalyticsTracker.onEvent(getActivity(), "zt_flod");
	}
}
