/*
 * Hosts the three-tab main screen and keeps a red dot on the third tab in step with unread counts.
 * onCreate builds each tab from the parallel arrays of fragment classes, icons and titles. It
 * opens the message list when started from push type 3 or 5, and for a logged-in user asks
 * getPushState.do for the push settings. Each onResume registers the activity with UserSession,
 * reports to analytics, handles pending push data and sends hasUserTip.do. The four count fields
 * are package-visible, and updatePoint turns their sum into the dot's visibility.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.home.FragmentPageHome;
import com.obdato.mumsay.message.MessageListActivity;
import com.obdato.mumsay.mine.FragmentPersonal;
import com.obdato.mumsay.quanquan.FragmentPageQuanquan;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.util.PushMessageHandler;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主页
 *
 */
public class MainActivity extends BaseActivity {
    private FragmentTabHost tabHost;
    private LayoutInflater inflater;
    //标签页的Fragment class
    private Class[] tabFragmentClasses = new Class[]{FragmentPageHome.class, FragmentPageQuanquan.class, FragmentPersonal.class};
    //标签页图标
    private int[] tabIconResIds = new int[]{R.drawable.tab_home_btn_selector, R.drawable.tab_quanquan_btn_selector, R.drawable.tab_mine_btn_selector};
    //标签页标题
    private String[] tabTitles = 
    	new String[]{"首页", "圈圈", "我的"};
    private View.OnClickListener tabClickListener = new ActionBarTabClickListener(this);
    RelativeLayout firstTabView;
    RelativeLayout secondTabView;
    // 各类未读数目, 合计大于0时显示红点
    int pushCount;
    int replyCount;
    int followCount;
    int systemCount;
    /**
     * 第三个标签上的红点图片
     */
    ImageView pointImage;
    /**
     * Read from the launching intent in onCreate, defaulting to 0 when absent.
     */
    private int pushType;

    static void updatePoint(MainActivity activity) {
        // Example: counts 0, 2, 0, 0 sum to 2, so the dot shows and the global new-tip flag is
        // set; all zeros hide the dot. Only this positive branch touches AppFlags.
        if (activity.pushCount + activity.replyCount + activity.followCount + activity.systemCount > 0) {
            AppFlags.getInstance().setHasNewTip(true);
            activity.pointImage.setVisibility(View.VISIBLE);
        } else {
            activity.pointImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the activity directly; it goes through the exit confirmation dialog.
        DialogHelper.showExitConfirm(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pushType = getIntent().getIntExtra("pushType", 0);
        inflater = LayoutInflater.from(this);
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // Setup must come before addTab; tab fragments are placed in the realtabcontent container.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.getTabWidget().setDividerDrawable(android.R.color.transparent);
        for (int i = 0; i < tabFragmentClasses.length; i++) {
            // The title doubles as the tab's tag.
            TabHost.TabSpec spec = tabHost.newTabSpec(tabTitles[i]);
            View itemView = inflater.inflate(R.layout.tabbar_item, null);
            ((ImageView) itemView.findViewById(R.id.imageview)).setImageResource(tabIconResIds[i]);
            ((TextView) itemView.findViewById(R.id.textview)).setText(tabTitles[i]);
            // Only the third tab's indicator has its red-dot image kept; updatePoint later shows
            // or hides it.
            if (i == 2) {
                pointImage = (ImageView) itemView.findViewById(R.id.imageview_point);
            }
            spec.setIndicator(itemView);
            tabHost.addTab(spec, tabFragmentClasses[i], null);
            AnalyticsTracker.onEvent(this, "TabButton1_press");
            tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
        }
        //点击推送的消息
        if (pushType == 3 || pushType == 5) {
            // Push types 3 and 5 both open the message list with tipKind 5, on top of the freshly
            // built tabs.
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), MessageListActivity.class);
            intent.putExtra("tipKind", 5);
            startActivity(intent);
        }
        // The push-state listener receives this same list instance.
        final ArrayList<String> pushTags = new ArrayList<String>();
        final String pushTabs[] = {"push", "praise", "comment",
                "vote", "system", "notrouble"};
        Map<String, String> params = new LinkedHashMap<String, String>();
        UserVO userVO = UserSession.getInstance().getUserVO();
        // Without a logged-in user id, no push-state request is sent.
        if (userVO != null && !TextUtils.isEmpty(userVO.getMmUserId())) {
            params.put("mmUserId", userVO.getMmUserId());
            Type type = 
            	new PushSwitchTypeToken(this).getType();
            ApiRequest req = new ApiRequest(
                    "getPushState.do", params, "user", type,
                    new PushSwitchListener(this, pushTags),
                    new MainErrorListener(this));
            RequestManager.getInstance().add(req);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsTracker.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserSession.getInstance().pushActivity(this);
        AnalyticsTracker.onResume(this);
        quaryLastVersion(false);
        PushMessageHandler.handlePush(this);

        Map<String, String> params = new LinkedHashMap<String, String>();
        UserVO userVO = UserSession.getInstance().getUserVO();
        // The unread-count query repeats on every resume, so counts are fetched again after
        // returning from other screens.
        if (userVO != null && !TextUtils.isEmpty(userVO.getMmUserId())) {
            //当前用户的id参数
            params.put("mmUserId", userVO.getMmUserId());
            Type type = new TipCountTypeToken(this).getType();
            ApiRequest req = new ApiRequest(
                    "hasUserTip.do", params, "notice", type,
                    new TipCountListener(this),
                    new TipCountErrorListener(this));
            RequestManager.getInstance().add(req);
        }
        AppFlags.getInstance();
    }

}
