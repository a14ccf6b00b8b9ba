/*
 * Runs the home screen: a header of day buttons (FragmentHomeHead) above a ViewPager with one
 * FragmentHomeBody per day, plus an action bar with a points label and a sliding search bar.
 * onCreate starts the account, float-ad and audio-track requests and initialises the audio player,
 * which onDestroy releases. onCreateView either asks BaseActivity for user info first or, when
 * that info is cached, attaches the header and builds the pager. The header moves the pager
 * through setPage, and the pager's listener refreshes that body and requests the user state for
 * that day's date. Page index and calendar index must therefore stay aligned.
 */
package com.obdato.mumsay.home;

import android.app.ActionBar;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 首页
 */
public class FragmentPageHome extends BaseFragment implements View.OnClickListener {
    //当前顶部显示的Fragment
    FragmentHomeHead headFragment;
    // 根布局
    ViewGroup rootView;
    /**
     * Points label in the action bar. Each onResume replaces it with a new view.
     */
    TextView signInText;
    /**
     * One body per header day, with index equal to day index. The pager adapter overwrites entries
     * with the fragments it actually shows.
     */
    ArrayList<FragmentHomeBody> bodyFragments = new ArrayList<FragmentHomeBody>();
    /**
     * When true, onResume redraws the points label from pointsCount.
     */
    boolean headerReady;

    int pointsCount;

    ImageView searchLeftIcon;
    ImageView searchIcon;
    ImageView floatBoxIcon;

    // 右侧浮窗广告
    AdvertisingVO adVo;

    List<Track> tracks;

    LinearLayout searchLayout;
    /**
     * Last index passed to setPage.
     */
    int currentPage;
    /**
     * Set at the start of a search-bar slide. Both slide methods return early while it is true.
     */
    boolean animating;

    private MyFragmentPagerAdapter pagerAdapter;
    private MyOnPageChangeListener pageChangeListener;

    // 用于切换子页面
    private ViewPager viewPager;

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * 加载广播信息
     */
    final void loadTracks() {
        String albumid = "";
        // Only types 2 and 3 get an album id. Type 1 and any other type send an empty one.
        switch (UserSession.getInstance().getUserVO().getMmUserType()) {
            case 1:
                albumid = "";
                break;
            case 2:
                albumid = "209597";
                break;
            case 3:
                albumid = "296739";
                break;
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("album_id", albumid);
        // Asks for the first 50 tracks, in ascending order, as one page. The result goes to
        // TrackLoadCallback.
        map.put("sort", "asc");
        map.put("page", "1");
        map.put("count", "50");

        com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest.getTracks(map, new TrackLoadCallback(this));
    }

    /**
     * 更新签到文本
     */
    final void updateSignInText() {
        signInText.setText(pointsCount + "");
        // Replaces the HomeInfoClickListener set in onResume, so once points are shown a tap goes
        // to BaikeClickListener.
        signInText.setOnClickListener(new BaikeClickListener(this));
    }

    /**
     * 加载用户账户信息
     */
    final void loadUserAccount() {

        // Runs from onCreate and again on every onResume, so the account is read again each time
        // the page comes back to the front.
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        ApiRequest request = new ApiRequest(
                "queryUserAccount.do", params, "account", (new UserAccountType(this)).getType(),
                new UserAccountResponseListener(this), new PageHomeErrorListener(this));
        RequestManager.getInstance().addRequest(request);

    }

    /**
     * 领取金币
     */
    static void loadGolds(FragmentPageHome home) {
        // Shows the loading dialog, then queues getGolds.do with the user id under the account
        // key.
        LoadingDialogHelper.showLoading(home.getActivity());
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        ApiRequest request = new ApiRequest(
                "getGolds.do", params, "account", (new GoldsType(home)).getType(),
                new GoldsResponseListener(home), new GoldsErrorListener(home));
        RequestManager.getInstance().addRequest(request);
    }

    /**
     * 第一次加载HomeHeadFragment
     */
    final void attachHeadFragment() {
        // 添加头部FragmentHomeHead
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Built with this page so the header can call setPage. Commit is asynchronous, so the
        // header's onCreate and views come later, but getTotalDays is ready now because the
        // constructor sets it.
        headFragment = new FragmentHomeHead(this);
        transaction.replace(R.id.home_head_framelayout, headFragment);
        transaction.commit();
    }

    /***
     * 让搜索带动画的消失
     */
    public final void hideSearchBar() {
        // Skips when the search layout is already shown or a slide is running.
        if (searchLayout.isShown() || animating)
            return;

        TranslateAnimation switch_Animation = null;
        // The slide distance is screen width minus 51dp. On a 1080-pixel screen where 51dp is 153
        // pixels, searchIcon moves 927 pixels left in 300 ms.
        int anim_dx = ScreenUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 51);

        switch_Animation = new TranslateAnimation(0, -anim_dx, 0, 0);
        HomeFadeAnimationListener anim_listener = new HomeFadeAnimationListener(this);
        switch_Animation.setAnimationListener(anim_listener);
        switch_Animation.setDuration(300);
        animating = true;
        searchIcon.startAnimation(switch_Animation);
    }

    /**
     * 根据索引设置当前页
     *
     * @param index 页面索引
     */
    public final void setPage(int index) {
        // setCurrentItem raises no selection event when the item does not change, as at index 0 on
        // a new pager or at the item a restarted pager restored, so the listener is called directly
        // here. For other moves the event comes from the pager.
        boolean unchanged = viewPager.getCurrentItem() == index;
        viewPager.setCurrentItem(index, false);

        if (unchanged) {
            pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        }

        currentPage = index;
    }

    /**
     * 派发点击事件到头部
     *
     * @param event 触摸事件
     */
    public final void dispatchHeadTouch(MotionEvent event) {
        // Sends the event to the header's container view as if it had landed there.
        rootView.findViewById(R.id.home_head_framelayout).dispatchTouchEvent(event);

    }

    /**
     * 带动画的显示搜索
     */
    public final void showSearchBar() {
        // Skips when the search icon is visible or a slide is running. Otherwise it hides the
        // search layout and shows the points label and left icon, then slides that icon right by
        // the same distance hideSearchBar uses.
        if (searchIcon.isShown() || animating)
            return;

        searchLayout.setVisibility(View.GONE);
        signInText.setVisibility(View.VISIBLE);
        searchLeftIcon.setVisibility(View.VISIBLE);

        TranslateAnimation switch_Animation = null;
        int anim_dx = ScreenUtil.getScreenWidth(getActivity()) - DensityUtil.dip2px(getActivity(), 51);
        switch_Animation = new TranslateAnimation(0, anim_dx, 0, 0);
        HomeSwitchAnimationListener anim_listener = new HomeSwitchAnimationListener(this);
        switch_Animation.setAnimationListener(anim_listener);
        switch_Animation.setDuration(300);

        animating = true;
        searchLeftIcon.startAnimation(switch_Animation);
    }

    /**
     * 设置ViewPager以及相关参数
     */
    public final void setupViewPager() {
        // Cleared first, so a rebuild does not add a second set of bodies.
        bodyFragments.clear();
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        Log.e("TAG", "fragmentHomeHead.getCount(): "+headFragment.getTotalDays());
        // Requires attachHeadFragment to have set headFragment. One body is created per day up
        // front; with 280 days that is 280 bodies.
        for (int i = 0; i < headFragment.getTotalDays(); i++) {
            FragmentHomeBody fragmentHomeBody = new FragmentHomeBody(this);
            bodyFragments.add(fragmentHomeBody);
        }
        // The child fragment manager holds the body pages, because they sit inside this fragment.
        pagerAdapter = new MyFragmentPagerAdapter(this, getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new MyOnPageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the float-ad link with the user id added as a mmUserId query. adVo is
            // dereferenced, so it must be loaded before the icon is tapped.
            case R.id.iv_float_box:
                ((BaseActivity)getActivity()).startWebPage(new StringBuffer(adVo.getMmAdLinkAddr()).append("?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId()).toString(),adVo);
                AnalyticsTracker.onEvent(getActivity(),"sp_gj");
                break;
        }
    }

    // 加载账户信息、浮窗广告和音频
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The loading dialog is shown while the three requests below are queued.
        LoadingDialogHelper.showLoading(getActivity());
        loadUserAccount();

        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("mmUserPage", "floatBox");
        ApiRequest request = new ApiRequest(
                "previewActivityAds.do", params, "newPage", (new AdvertisingListType(this)).getType(),
                new HomeAdLoadListener(this), new PageHomeNetErrorListener(this));
        RequestManager.getInstance().addRequest(request);

        loadTracks();
        // Initialised here and released in onDestroy. AudioListAdapter reaches the player through
        // the same XmPlayerManager.getInstance entry.
        com.ximalaya.ting.android.opensdk.player.XmPlayerManager.getInstance(getActivity()).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built once and cached across view recreations.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_home, null);
            // 加载右侧浮窗广告
            floatBoxIcon = (ImageView) rootView.findViewById(R.id.iv_float_box);
            floatBoxIcon.setOnClickListener(this);

            // Without cached user info the header and pager are not built here. getDueIndex
            // fetches the info and hands the result to UserInfoRefreshCallback.
            if (UserSession.getInstance().getUserInfoVO() == null) {
                ((BaseActivity)getActivity()).getDueIndex(new UserInfoRefreshCallback(this));
            } else {
                // 重置刷新标志
                UserSession.getInstance().setHomeRefreshPending(false);
                // 加载HomeHeadFragment和BodyFragment
                UserSession.getInstance();
                // The header comes first, because setupViewPager reads
                // headFragment.getTotalDays().
                attachHeadFragment();
                setupViewPager();
            }
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }

        // Posted to run after this method returns, with the container it was given.
        new Handler().post(new ActionBarMarginTask(this, container));

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player initialised in onCreate.
        com.ximalaya.ting.android.opensdk.player.XmPlayerManager.getInstance(getActivity()).release();
    }

    // 定制actionbar，用于显示
    @SuppressWarnings("deprecation")
    @Override
    public void onResume() {
        super.onResume();

        // A new custom view is inflated on each resume, so every action-bar field below is looked
        // up again and points at the new views.
        final ActionBar actionBar = getActivity().getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);

        View actionbarView = LayoutInflater.from(getActivity()).inflate(R.layout.actionbar_home, null);

        // 根据不同状态写上不同的背景
        switch (UserSession.getInstance().getUserVO().getMmUserType()) {
            case 1:
                actionbarView.setBackgroundResource(R.drawable.bg_top_status1);
                break;
            case 2:
                actionbarView.setBackgroundResource(R.drawable.bg_top_status2);
                break;
            case 3:
                actionbarView.setBackgroundResource(R.drawable.bg_top_status3);
                break;
        }

        actionBar.setCustomView(actionbarView, new ActionBar.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        signInText = (TextView) actionbarView.findViewById(R.id.tv_qiandao);
        // 签到文本的点击事件
        signInText.setOnClickListener(new HomeInfoClickListener(this));

        // The points label is filled at once only when headerReady is set. Otherwise it keeps the
        // layout's text until updateSignInText runs.
        if (headerReady) {
            updateSignInText();
        }

        searchLayout = (LinearLayout) actionbarView.findViewById(R.id.actionbar_search_layout);
        searchLeftIcon = (ImageView) actionbarView.findViewById(R.id.actionbar_search_left_iv);
        searchIcon = (ImageView) actionbarView.findViewById(R.id.actionbar_search_iv);
        searchLayout.setOnClickListener(new SearchEntryClickListener(this));
        searchIcon.setOnClickListener(new SearchBarClickListener(this));

        // HomeRefreshTask runs 200 ms after each resume.
        new Handler().postDelayed(new HomeRefreshTask(this), 200);

        loadUserAccount();
    }

    /**
     * Serves the prebuilt bodies. As a state adapter it may destroy off-screen pages and later
     * restore them from saved state.
     */
    public static class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
       final FragmentPageHome pageHome;

       public MyFragmentPagerAdapter(FragmentPageHome pageHome, FragmentManager fragmentManager) {
          super(fragmentManager);
          this.pageHome = pageHome;
       }

       @Override
       public int getCount() {
          // The page count equals bodyFragments.size(), which setupViewPager sets to the header's
          // totalDays.
          return this.pageHome.bodyFragments.size();
       }

       @Override
       public Fragment getItem(int position) {
          return (Fragment)this.pageHome.bodyFragments.get(position);
       }

       /**
        * After a restart the pager shows the pages that the system restored rather than those that
        * getItem gives, so the list is pointed at the page shown, where the day's data goes.
        */
       @Override
       public Object instantiateItem(ViewGroup container, int position) {
          FragmentHomeBody body = (FragmentHomeBody) super.instantiateItem(container, position);
          this.pageHome.bodyFragments.set(position, body);
          return body;
       }
    }

    public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        final FragmentPageHome pageHome;

        public MyOnPageChangeListener(FragmentPageHome pageHome) {
            this.pageHome = pageHome;
        }

        @Override
        public void onPageSelected(int index) {
            System.gc();

            AnalyticsTracker.onEvent(this.pageHome.getActivity(), "date_change_shouye"); // 有统计

            // If finding or updating the body fails, the failure is ignored and the date request
            // below still runs.
            try {
                FragmentHomeBody homeBody = this.pageHome.bodyFragments.get(index);
                homeBody.updateTopBar();
            } catch (Exception e) {
            }

            // Calendars are empty when the header had no user info in its onCreate, and then no
            // date is requested.
            if (this.pageHome.headFragment.getCalendars().size() == 0) {
                return;
            }

            // The page index is used directly as the calendar index. For type 2 the list has 70
            // more days than there are pages, so every page has a date.
            Calendar calendar = this.pageHome.headFragment.getCalendars().get(index);

            // Formats the date as year-month-day with zero padding, so the ninth day of March
            // gives yyyy-03-09.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String date = dateFormat.format(calendar.getTime());
            ((BaseActivity) this.pageHome.getActivity()).getDueIndex(date, new UserStateCallback(this, index, calendar), false);
        }

        @Override
        public void onPageScrolled(int index, float v, int index2) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }
}
