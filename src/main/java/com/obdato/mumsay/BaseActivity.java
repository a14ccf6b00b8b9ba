/*
 * Base activity that the app's screens extend. When it is created, it pushes itself onto the
 * UserSession activity stack, adds an enter animation and attaches a swipe-back layout, except for
 * a set of entry screens. finish() and onDestroy() undo this and cancel tagged network requests.
 * The initActionBar variants inflate one shared custom action bar layout and store its views in
 * fields, which the later setters use. The remaining helpers build H5 page URLs that carry the
 * session user ID, route advertisement clicks, and send "viewer" users to LoginActivity before
 * navigating. Network calls are queued on RequestManager with type tokens and listener objects
 * bound to this activity.
 */
package com.obdato.mumsay;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.article.AuthorHomeActivity;
import com.obdato.mumsay.discover.VoteDetailActivity;
import com.obdato.mumsay.duiba.CreditActivity;
import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.AuthorVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.guide.GuideActivity;
import com.obdato.mumsay.login.LoginActivity;
import com.obdato.mumsay.quanquan.BlogDetailActivity;
import com.obdato.mumsay.quanquan.TopicDetailActivity;
import com.obdato.mumsay.setting.StatusSettingActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.StorageUtil;
import com.obdato.mumsay.util.UrlParamParser;
import com.obdato.mumsay.view.SwipeBackLayout;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Subclasses inherit the lifecycle hooks below, so every screen gets the activity-stack
 * registration and the request cancellation in finish().
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Request code and result code for the author home screen; startAuthorHome sends the first and
     * onActivityResult checks both.
     */
    public static final int REQUEST_CODE_AUTHOR_SUBSCIBE = 10;
    public static final int RESULT_CODE_AUTHOR_SUBSCIBE = 11;
    public static boolean isNewVersion = false;

    /**
     * Holds the latest user-detail request so that the next getDueIndex call can cancel it before
     * sending a new one.
     */
    private ApiRequest jsonRequest;

    /**
     * Inflated in onCreate for every screen, even when it is not attached, so setSwipeBackEnable
     * only works after onCreate.
     */
    public SwipeBackLayout swipeBackLayout;
    /**
     * Set by startAuthorHome and called from onActivityResult; a later call replaces the previous
     * listener.
     */
    private ValueCallback<AuthorVO> updateUIListener; // 界面更新监听器
    /**
     * Assigned by every initActionBar variant that builds a bar; the setters below null-check it,
     * so they do nothing before a bar exists.
     */
    TextView rightView;
    // 左侧 返回文本
    private TextView backView;
    /**
     * Only the full initActionBar(title, showBack, ...) variant assigns this, so getTitleTV and
     * setTitleRightDrawable see null after any other variant.
     */
    private TextView titleTV;
    /**
     * Like titleTV, this is assigned only by the full initActionBar variant; setRightText2 depends
     * on it.
     */
    private TextView rightView2;

    /**
     * 清洗图片缓存
     */
    public void cleanPicCacha() {
        // The directory comes from StorageUtil and is removed only if it exists, so calling this
        // on an empty cache does nothing.
        File cacheFileDir = new File(StorageUtil.getCachePath());
        if (cacheFileDir.exists()) {
            AppUtil.deleteFile(cacheFileDir);
        }
    }

    /**
     * 联系兑吧
     */
    public void contactDuiba() {
        // The loading dialog is shown before the request is queued; the outcome goes to the
        // listeners bound to this activity.
        LoadingDialogHelper.showLoading(BaseActivity.this);
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        // Expects the session to hold a user, because getUserVO() is dereferenced without a check.
        paramMap.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        ApiRequest request = new ApiRequest("contactDuiba.do", paramMap, "mall",
                new BaseStringTypeToken(BaseActivity.this).getType(),
                new BaseDuibaResponseListener(BaseActivity.this),
                new BaseErrorListener2(BaseActivity.this));
        RequestManager.getInstance().add(request);
    }

    public void exitApp() {
        // Clears the same activity stack that onCreate pushes onto and onDestroy removes from.
        UserSession.getInstance().clearActivities();
    }

    @Override
    public void finish() {
        // super.finish() runs first because Android applies overridePendingTransition only when it
        // is called right after finish().
        super.finish();
        // 这些界面不使用退出动画
        if (!(this instanceof MainActivity) && !(this instanceof LoadingActivity)
                && !(this instanceof StatusSettingActivity) && !(this instanceof LoginActivity)
                && !(this instanceof GuideActivity)) {
            overridePendingTransition(0, R.anim.activity_ani_exist);
        }
        // Cancels every request in the shared queue under this tag, not only the requests this
        // activity started.
        RequestManager.getInstance().cancelAll("ONSTOP_CANCEL");
    }

    /**
     * 为百科链接添加用户ID和字体参数
     */
    public String getBaikeUrl(String baikeUrl) {
        // Always appends "?", so the input must have no query string. Example: "page.html" with
        // user 42 becomes "page.html?mmUserId=42&font=2".
        String ul = baikeUrl + "?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
        ul += "&font=2";
        return ul;
    }

    public void getDueIndex(UserInfoCallback listener) {
        // The empty date makes the full overload use today's date; the loading dialog is shown.
        getDueIndex("", listener, true);
    }

    public void getDueIndex(UserInfoCallback listener, boolean isShowLoading) {
        getDueIndex("", listener, isShowLoading);
    }

    /**
     * Sends queryUserTypeDetail for the session user; the result goes to the listener through
     * UserInfoResponseListener, and errors go through ActivityErrorListener.
     */
    public void getDueIndex(String dueDate, UserInfoCallback listener, boolean isShowLoading) {
        Map<String, String> paramMap = new LinkedHashMap<String, String>();
        UserVO userVO = UserSession.getInstance().getUserVO();
        // With no user in the session, nothing is sent and the listener is never called.
        if (userVO != null) {
            // 取消之前未完成的请求
            if (jsonRequest != null) {
                // The previous request is cancelled before jsonRequest is replaced, so at most one
                // user-detail request per activity stays outstanding.
                jsonRequest.cancel();
            }
            paramMap.put("mmUserId", userVO.getMmUserId());
            paramMap.put("mmUserUuid", userVO.getMmUserUuid());
            // An empty or null dueDate is replaced by today's date in yyyy-MM-dd format, using the
            // default locale; any other value is sent as given.
            paramMap.put("currentDate",
                    TextUtils.isEmpty(dueDate) ? new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .format(new Date()) : dueDate);
            jsonRequest = new ApiRequest("queryUserTypeDetail.do", paramMap, "newPage",
                    new UserInfoTypeToken(BaseActivity.this).getType(),
                    new UserInfoResponseListener(BaseActivity.this, isShowLoading, listener),
                    new ActivityErrorListener(BaseActivity.this, listener));
            RequestManager.getInstance().add(jsonRequest);
        }
    }

    /**
     * 生成金币页链接，IsLogin=1
     */
    public String getGoldUrl() {
        // This overload hard-codes IsLogin=1 and IsIndex=1, whatever the real login state.
        String baikeUrl = "http://h5.webapp.example/mobile/wdjb_index.html?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
        baikeUrl += "&IsLogin=" + "1";
        baikeUrl += "&IsIndex=" + "1";
        baikeUrl += "&font=2";
        return baikeUrl;
    }

    /**
     * 生成金币页链接，添加是否登录IsLogin=0或1
     */
    public String getGoldUrl(int Index) {
        String baikeUrl = "http://h5.webapp.example/mobile/wdjb_index.html?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
        // IsLogin follows isUserLand. Example: a "viewer" user with Index 3 gets
        // "...&IsLogin=0&IsIndex=3&font=2".
        baikeUrl += "&IsLogin=" + (isUserLand() ? "1" : "0");
        baikeUrl += "&IsIndex=" + Index;
        baikeUrl += "&font=2";
        return baikeUrl;
    }

    /**
     * Returns titleTV when it is set and null otherwise, which is the same as returning the field.
     */
    public TextView getTitleTV() {
        if (titleTV != null) {
            return titleTV;
        }
        return null;
    }

    /**
     * 隐藏键盘
     */
    public void hindInputMethod() {
        // The focused view supplies the window token; with nothing focused, the keyboard is left
        // as it is.
        View localView = getCurrentFocus();
        if (localView != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Variant with an explicit title color. It sets only the rightView field and leaves titleTV
     * and backView untouched; the local backView below hides the field.
     */
    public void initActionBar(String title, int titleColor, Drawable backDrawable, Drawable rightDrawable,
                              LeftViewClickListener leftViewClickListener,
                              RightViewClickListener rightViewClickListener) {
        ActionBar actionBar = getActionBar();
        // Turns off the built-in home and title so that only the inflated custom view shows.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        View actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common, null);
        actionBarView.setBackgroundColor(getResources().getColor(R.color.white));
        ((TextView) actionBarView.findViewById(R.id.actionbar_title)).setTextColor(titleColor);
        // The right TextView is kept in the field so setRightViewEnable and setRightViewVisibility
        // can reach it later.
        this.rightView = ((TextView) actionBarView.findViewById(R.id.actionbar_right_text));
        ((TextView) actionBarView.findViewById(R.id.actionbar_title)).setText(title);
        // The custom view fills the bar and is centered.
        actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView backView = (TextView) actionBarView.findViewById(R.id.actionbar_back);
        backView.setBackgroundDrawable(backDrawable);
        this.rightView.setBackgroundDrawable(rightDrawable);
        // 设定左侧点击事件
        ((LinearLayout) backView.getParent()).setOnClickListener(new BaseLeftLayoutClickListener(BaseActivity.this,
                leftViewClickListener, backDrawable));
        ((LinearLayout) this.rightView.getParent()).setOnClickListener(new RightViewClickHandler(BaseActivity.this,
                rightViewClickListener));

    }

    /**
     * Same bar as above, with the layout's default title color. The right click goes to the
     * TextView itself, not its parent, and uses different listener classes.
     */
    public void initActionBar(String title, Drawable backDrawable, Drawable rightDrawable,
                              LeftViewClickListener leftViewClickListener,
                              RightViewClickListener rightViewClickListener) {
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        View actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common, null);
        actionBarView.setBackgroundColor(getResources().getColor(R.color.white));
        this.rightView = ((TextView) actionBarView.findViewById(R.id.actionbar_right_text));
        ((TextView) actionBarView.findViewById(R.id.actionbar_title)).setText(title);
        actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView backView = (TextView) actionBarView.findViewById(R.id.actionbar_back);
        backView.setBackgroundDrawable(backDrawable);
        this.rightView.setBackgroundDrawable(rightDrawable);
        // 设定左侧点击事件
        ((LinearLayout) backView.getParent()).setOnClickListener(new BaseLeftDrawableClickListener(BaseActivity.this,
                leftViewClickListener, backDrawable));
        this.rightView.setOnClickListener(new BaseRightLogClickListener(BaseActivity.this, rightViewClickListener));
    }

    /**
     * 初始化ActionBar
     *
     * @param title      标题
     * @param rightTitle 右侧 标题
     */
    public void initActionBar(String title, String rightTitle, Drawable backDrawable,
                              RightViewClickListener rightViewClickListener) {
        // The drawable reaches the full variant's backDrawable parameter. There it is used only as
        // the right view's background when rightTitle is empty; the back button keeps its layout
        // default.
        initActionBar(title, true, null, rightTitle, backDrawable, rightViewClickListener);
    }

    /**
     * 初始化ActionBar
     *
     * @param title      标题
     * @param rightTitle 右侧 标题
     */
    public void initActionBar(String title, String rightTitle, LeftViewClickListener leftViewClickListener, Drawable rightDrawable, RightViewClickListener rightViewClickListener) {
        // The drawable fills the same backDrawable slot, so it becomes the right view's background
        // when rightTitle is empty.
        initActionBar(title, true, leftViewClickListener, rightTitle, rightDrawable, rightViewClickListener);
    }

    /**
     * 初始化ActionBar
     *
     * @param title               标题
     * @param showBack            是否显示返回按钮
     * @param rightTitle          右侧 标题
     */
    public void initActionBar(String title, boolean showBack, String rightTitle, Drawable backDrawable, RightViewClickListener rightViewClickListener) {
        // Passes a null left listener; the full variant hands it to BaseLeftClickListener.
        initActionBar(title, showBack, null, rightTitle, backDrawable, rightViewClickListener);
    }

    /**
     * 初始化ActionBar
     *
     * @param title                 标题
     * @param showBack              是否显示返回按钮
     * @param rightTitle            右侧 标题
     * @param leftViewClickListener 左侧点击监听，为空时关闭界面
     */
    public void initActionBar(String title, boolean showBack, LeftViewClickListener leftViewClickListener, String rightTitle, Drawable backDrawable, RightViewClickListener rightViewClickListener) {
        // Full variant. It stores titleTV, rightView, rightView2 and backView in fields, so every
        // setter below works after this call.
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        View actionBarView = LayoutInflater.from(this).inflate(R.layout.actionbar_common, null);

        titleTV = (TextView) actionBarView.findViewById(R.id.actionbar_title);
        TextView tempTv = (TextView) actionBarView.findViewById(R.id.actionbar_title2);


        rightView = (TextView) actionBarView.findViewById(R.id.actionbar_right_text);
        rightView2 = (TextView) actionBarView.findViewById(R.id.actionbar_right_text2);

        // This variant turns on the separator line under the bar.
        actionBarView.findViewById(R.id.actionbar_line_text).setVisibility(View.VISIBLE);

        // This one exact title string hides the normal title and shows the second title view; the
        // text shown there comes from the layout, not from here.
        if ("有宝宝啦".equals(title)) {
            titleTV.setVisibility(View.GONE);
            tempTv.setVisibility(View.VISIBLE);
        } else {
            titleTV.setText(title);
            titleTV.setVisibility(View.VISIBLE);
            tempTv.setVisibility(View.GONE);
        }


        actionBar.setCustomView(actionBarView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Kept in the field so setLeftViewVisibility can show or hide it later.
        backView = (TextView) actionBarView.findViewById(R.id.actionbar_back);

        //若不显示backView，则将backView设为不可见
        if (!showBack) {
            // INVISIBLE keeps the view's space in the layout, and no click listener is attached,
            // so the left area does not respond.
            backView.setVisibility(View.INVISIBLE);
        } else {
            // 设定左侧点击事件
            LinearLayout leftLayout = (LinearLayout) backView.getParent();
            leftLayout.setOnClickListener(new BaseLeftClickListener(BaseActivity.this, leftViewClickListener));
        }
        // The right side shows either the text or the drawable, never both; with an empty
        // rightTitle, the drawable becomes the background.
        if (!TextUtils.isEmpty(rightTitle)) {
            rightView.setText(rightTitle);
        } else {
            rightView.setBackgroundDrawable(backDrawable);
        }
        // 设定右侧点击事件
        ((LinearLayout) rightView.getParent()).setOnClickListener(new BaseRightClickListener(BaseActivity.this, rightViewClickListener));

    }

    /**
     * 初始化Tab指示器
     */
    public IndicatorViewPager initIndicatorView() {
        // Searches the whole decor view and sizes the indicator for two tabs.
        return initIndicatorView(getWindow().getDecorView(), 2);
    }

    public IndicatorViewPager initIndicatorView(View contentView, int tabNum) {
        // The given view must contain the moretab_viewPager and moretab_indicator ids; otherwise
        // these lookups return null.
        ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.moretab_viewPager);
        ScrollIndicatorView indicator = (ScrollIndicatorView) contentView.findViewById(R.id.moretab_indicator);

        com.shizhefei.view.indicator.slidebar.ColorBar splitLineIndicator = new com.shizhefei.view.indicator.slidebar.ColorBar(this,
                getResources().getColor(R.color.purple), DensityUtil.dip2px(getApplicationContext(), 2.0f));
        int tabWidth = 0;
        // Indicator width in dp by tab count: 2 gives 100, 3 gives 70, any other count gives 50.
        // dip2px then converts it to pixels.
        if (tabNum == 2) {
            tabWidth = 100;
        } else if (tabNum == 3) {
            tabWidth = 70;
        } else {
            tabWidth = 50;
        }
        splitLineIndicator.setWidth(DensityUtil.dip2px(getApplicationContext(), tabWidth));
        indicator.setScrollBar(splitLineIndicator);
        com.shizhefei.view.indicator.transition.OnTransitionTextListener textTransitionAdapter = new com.shizhefei.view.indicator.transition.OnTransitionTextListener();
        // The first size and color apply to the selected tab and the second to the others: 16 in
        // purple when selected, 14 in gray otherwise.
        textTransitionAdapter.setSize(16, 14);
        Resources resources = getResources();
        textTransitionAdapter.setColor(resources.getColor(R.color.purple), resources.getColor(R.color.gray_666666));
        indicator.setOnTransitionListener(textTransitionAdapter);
        // Keeps three pages on each side of the current page alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        return new IndicatorViewPager(indicator, viewPager);
    }

    /**
     * 根据userSession判断当前用户是否登入
     *
     * @return boolean
     */
    public boolean isUserLand() {
        // Only the exact state "viewer" counts as logged out; any other value, including null,
        // returns true.
        String globalRole = UserSession.getInstance().getUserVO().getMmUserState();
        if ("viewer".equals(globalRole)) {
            return false;
        } else {
            return true;
        }
    }

    public void noticePoint() {
        // The notice flag is set before the avatar badge is shown; if the session has no avatar
        // view, only an error is logged.
        if (UserSession.getInstance().getAvatarView() != null) {
            AppFlags.getInstance().setNoticeShown(true);
            UserSession.getInstance().getAvatarView().setVisibility(View.VISIBLE);
        } else {
            Log.e("TAG", "pointView is null");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold, so results for other request codes, or a cancelled
        // author screen, leave updateUIListener uncalled.
        if (requestCode == REQUEST_CODE_AUTHOR_SUBSCIBE && resultCode == RESULT_CODE_AUTHOR_SUBSCIBE && updateUIListener != null) {
            AuthorVO authorVO = (AuthorVO) data.getSerializableExtra("authorVO");
            updateUIListener.accept(authorVO);
        }
    }

    /**
     * 根据广告类型跳转到不同的页面
     */
    public void onAdItemclick(AdvertisingVO adv) {
        // Type 0 opens an in-app detail screen parsed from the link, type 1 opens a web page, and
        // any other type does nothing.
        int advType = adv.getMmAdType();
        String advUrl = adv.getMmAdLinkAddr();
        Log.i("Debug", advUrl);
        switch (advType) {
            case 0:
                Intent detailIntent = new Intent();
                // Checks run in order, so a link containing both "vote" and "topic" goes to the
                // vote screen; links that match none of them open nothing.
                if (advUrl.contains("vote")) {// 投票
                    // The ID is everything after the marker, up to the end. Example:
                    // "...mmVoteId:123" gives indexOf plus 9, the length of "mmVoteId:", so the ID
                    // is "123".
                    String voteId = advUrl.substring(advUrl.indexOf("mmVoteId:") + 9);
                    detailIntent.setClass(BaseActivity.this, VoteDetailActivity.class);
                    detailIntent.putExtra("voteId", voteId);
                    startActivity(detailIntent);
                } else if (advUrl.contains("topic")) {// 话题
                    // 10 is the length of "ooTopicId:", so the ID starts right after the colon.
                    String topicId = advUrl.substring(advUrl.indexOf("ooTopicId:") + 10);
                    detailIntent.setClass(BaseActivity.this, TopicDetailActivity.class);
                    detailIntent.putExtra("topicId", topicId);
                    startActivity(detailIntent);
                } else if (advUrl.contains("blog")) {// 说说
                    // 9 is the length of "ooBlogId:".
                    String blogId = advUrl.substring(advUrl.indexOf("ooBlogId:") + 9);
                    detailIntent.setClass(BaseActivity.this, BlogDetailActivity.class);
                    detailIntent.putExtra("blogId", blogId);
                    startActivity(detailIntent);
                } else if (advUrl.contains("specialDetail")) {// 专题
                    // 12 is the length of "mmSpecialId:"; the ID goes out under the key
                    // "labelSpecialId".
                    String specialId = advUrl.substring(advUrl.indexOf("mmSpecialId:") + 12);
                    detailIntent.setClass(BaseActivity.this, SpecialIntroActivity.class);
                    detailIntent.putExtra("labelSpecialId", specialId);
                    startActivity(detailIntent);
                }
                break;
            case 1:
                String mmUserId = UserSession.getInstance().getUserVO().getMmUserId();
                // The link is parsed before mmUserId is appended, so only its own query parameters
                // are checked for mmArticleId.
                Map<String, String> paramMap = UrlParamParser.parseParams(advUrl);
                String mmArticleId = paramMap.get("mmArticleId");
                // Example with user 7: "a.html" becomes "a.html?mmUserId=7", and "a.html?x=1"
                // becomes "a.html?x=1&mmUserId=7".
                if (!advUrl.contains("?")) {
                    advUrl += "?mmUserId=" + mmUserId;
                } else {
                    advUrl += "&mmUserId=" + mmUserId;
                }

                // Links that carry an article ID open the detail page with that ID; all others
                // open the plain web page with the ad object attached.
                if (!TextUtils.isEmpty(mmArticleId)) {
                    startWebDetailPage(advUrl, mmArticleId);
                } else {
                    startWebPage(advUrl, adv);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike finish(), this sets the exit animation for every screen, including the ones
        // finish() excludes.
        overridePendingTransition(0, R.anim.activity_ani_exist);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 这些界面不使用进入动画
        if (!(this instanceof MainActivity) && !(this instanceof LoadingActivity) && !(this instanceof StatusSettingActivity)
                && !(this instanceof LoginActivity) && !(this instanceof GuideActivity)&&!(this instanceof CreditActivity)) {
            // CreditActivity is also excluded here, but not in finish().
            overridePendingTransition(R.anim.activity_ani_enter, 0);
        }
        // Every screen registers itself; onDestroy removes it again, and exitApp clears the whole
        // stack.
        UserSession.getInstance().pushActivity(this);
        android.app.ActionBar actionBar = getActionBar();
        // getActionBar() can return null for themes without an action bar, so this is guarded,
        // unlike in initActionBar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
        }


        // Both the window and the decor view backgrounds are cleared before the swipe-back layout
        // is attached.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().getDecorView().setBackgroundDrawable(null);
        // The layout is inflated for every screen so the field is never null after onCreate, even
        // when it is not attached.
        swipeBackLayout = (SwipeBackLayout) LayoutInflater.from(this).inflate(R.layout.base, null);

        // LoginActivity is missing from this list, so the login screen gets swipe-back even though
        // it has no enter animation.
        if (!(this instanceof MainActivity) && !(this instanceof LoadingActivity) && !(this instanceof StatusSettingActivity)
                && !(this instanceof GuideActivity)&&!(this instanceof CreditActivity)) {
            swipeBackLayout.attachToActivity(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this instance directly from the session's stack, matching the push in onCreate.
        UserSession.getInstance().getActivityStack().remove(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean rtnVal = false;
        switch (item.getItemId()) {
            // The up/home button goes through finish(), so the exit animation and request
            // cancellation there still apply.
            case android.R.id.home:
                finish();
                rtnVal = true;
                break;
            default:
                rtnVal = super.onOptionsItemSelected(item);
        }
        return rtnVal;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The flag is cleared right after the toast, so the message shows once, on whichever
        // BaseActivity resumes first.
        if (AppFlags.getInstance().getReportSubmitted()) {
            ToastHelper.showToast(BaseActivity.this, "举报成功");
            AppFlags.getInstance().setReportSubmitted(false);
        }
    }

    /**
     * 获取当前系统最新的版本号
     *
     * @param showProgress 是否显示装载动画
     */
    public void quaryLastVersion(boolean showProgress) {
        // showProgress is also passed to VersionCheckCallback, so the callback knows whether a
        // dialog was shown.
        if (showProgress) {
            LoadingDialogHelper.showLoading(BaseActivity.this);
        }
        // The version query sends no parameters.
        LinkedHashMap<String, String> paramMap = new LinkedHashMap<String, String>();
        ApiRequest request = new ApiRequest("queryLastVersion.do", paramMap, "version",
                new VersionTypeToken(BaseActivity.this).getType(),
                new VersionCheckCallback(BaseActivity.this, showProgress),
                new BaseErrorListener(BaseActivity.this));
        RequestManager.getInstance().add(request);
    }

    /**
     * 设定左侧返回文本的显示或隐藏
     */
    public void setLeftViewVisibility(boolean isVisible) {
        // backView is set only by the full initActionBar variant; otherwise this does nothing.
        if (null != backView) {
            backView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Works only after the full initActionBar variant has set rightView2; each call replaces the
     * click listener.
     */
    public void setRightText2(String title, SimpleCallback cb) {
        if (null != rightView2) {
            rightView2.setText(title);
            rightView2.setOnClickListener(new RightText2ClickListener(this, cb));
        }
    }

    /**
     * 设定右侧是否有效
     */
    public void setRightViewEnable(boolean isEnabled) {
        if (null != rightView) {
            rightView.setEnabled(isEnabled);
        }
    }

    /**
     * 设定右侧文本的显示或隐藏
     */
    public void setRightViewVisibility(boolean isVisible) {
        if (null != rightView) {
            rightView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    // set swipe is enabled.
    public void setSwipeBackEnable(boolean enable) {
        // No null check is needed once onCreate has run, because swipeBackLayout is always
        // inflated there.
        swipeBackLayout.setEnableGesture(enable);
    }


    /**
     * 格式化时间文本
     */
    public void setText(TextView textView, Calendar calendar, String pattern) {
        // A new formatter is built on each call; pattern uses SimpleDateFormat syntax in the
        // default locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        textView.setText(simpleDateFormat.format(calendar.getTime()));
    }

    public void setTitleRightDrawable(Drawable title_right_drawable) {
        if (titleTV != null) {
            // Places the drawable to the right of the title text, with a 10dp gap.
            titleTV.setCompoundDrawablesWithIntrinsicBounds(null, null, title_right_drawable, null);
            titleTV.setCompoundDrawablePadding(DensityUtil.dip2px(this, 10));
        }
    }

    /**
     * 未登录时先启动登录界面，登录后再启动intent指定的界面
     */
    public void startActivityForLogin(Intent intent) {
        // Same "viewer" test as isUserLand. When it matches, the original intent goes to the login
        // screen under "loginAction" instead of being started.
        String globalRole = UserSession.getInstance().getUserVO().getMmUserState();
        Log.e("TAG", "userState: " + globalRole);
        if ("viewer".equals(globalRole)) {
            Intent loginIntent = new Intent(BaseActivity.this, LoginActivity.class);
            loginIntent.putExtra("loginAction", intent);
            startActivity(loginIntent);
        } else {
            startActivity(intent);
        }
    }

    public void startActivityForResultLogin(Intent intent, int requestCode) {
        String globalRole = UserSession.getInstance().getUserVO().getMmUserState();
        Log.e("TAG", "userState: " + globalRole);
        if ("viewer".equals(globalRole)) {
            Intent loginIntent = new Intent(BaseActivity.this, LoginActivity.class);
            loginIntent.putExtra("loginAction", intent);
            // For a logged-out user, the request code goes to the login screen, so the caller's
            // result comes from LoginActivity.
            startActivityForResult(loginIntent, requestCode);
        } else {
            startActivityForResult(intent, requestCode);
        }
    }

    public void startActivityForResultLogin(Fragment fragment, Intent intent, int requestCode) {
        String globalRole = UserSession.getInstance().getUserVO().getMmUserState();
        Log.e("TAG", "userState: " + globalRole);
        if ("viewer".equals(globalRole)) {
            Intent loginIntent = new Intent(BaseActivity.this, LoginActivity.class);
            loginIntent.putExtra("loginAction", intent);
            // With a null fragment this falls back to the activity. Otherwise the fragment starts
            // the screen, and the result goes to that fragment's onActivityResult.
            if (fragment == null) {
                startActivityForResult(loginIntent, requestCode);
            } else {
                fragment.startActivityForResult(loginIntent, requestCode);
            }
        } else {
            if (fragment == null) {
                startActivityForResult(intent, requestCode);
            } else {
                fragment.startActivityForResult(intent, requestCode);
            }
        }
    }

    public void startAuthorHome(int authorId) {
        Intent intent = new Intent(this, AuthorHomeActivity.class);
        intent.putExtra("authorId", authorId);
        startActivity(intent);
    }


    /**
     * Only one listener is kept; a second call before the result arrives replaces the first.
     */
    public void startAuthorHome(int authorId, ValueCallback<AuthorVO> updateUIListener) {
        Intent intent = new Intent(this, AuthorHomeActivity.class);
        intent.putExtra("authorId", authorId);
        this.updateUIListener = updateUIListener;
        startActivityForResult(intent, REQUEST_CODE_AUTHOR_SUBSCIBE);
    }

    /**
     * 打开孕育百科
     */
    public void startBreedWikiPage() {
        Intent intent = new Intent(BaseActivity.this, WebPageActivity.class);
        intent.putExtra("web_title", "孕育百科");
        // The URL always carries the session user ID; this needs a user in the session.
        intent.putExtra("web_url", "http://h5.webapp.example/mobile/index.html?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId());
        startActivity(intent);
    }

    /**
     * 打开兑吧
     */
    public void startDuibaWebPage(String url) {
        Intent duibaIntent = new Intent();
        duibaIntent.setClass(BaseActivity.this, CreditActivity.class);
        duibaIntent.putExtra("navColor", "#ffffff"); //导航颜色
        duibaIntent.putExtra("titleColor","#444444"); //标题颜色
        duibaIntent.putExtra("url", url);
        startActivity(duibaIntent);
    }

    /**
     * 打开妈妈学堂
     */
    public void startMMSchool(String labelId) {
        Intent intent = new Intent(BaseActivity.this, WebPageActivity.class);
        intent.putExtra("web_title", "妈妈学堂");
        String displayUrl = "http://h5.webapp.example/mobile/mmxt_index.html?mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
        // mmLabelId is appended only for a non-empty labelId; otherwise the school index opens
        // without a filter.
        if (!TextUtils.isEmpty(labelId)) {
            displayUrl += "&mmLabelId=" + labelId;
        }
        intent.putExtra("web_url", displayUrl);
        startActivity(intent);
    }

    public void startMMSchoolArticleDetail(String articleId, String mmArticleTitle) {
        Intent intent = new Intent(this, WebPageArticleDetailActivity.class);
        intent.putExtra("web_title", "详情");
        String url = "";
        url = "http://h5.webapp.example/mobile/mmxt_content_1.6.2v.html?mmArticleId=" + articleId;
        url += "&mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
        // Only the title is URL-encoded; articleId and the user ID are appended as they are.
        url += "&mmArticleTitle=" + Uri.encode(mmArticleTitle);
        intent.putExtra("web_url", url);
        intent.putExtra("articleId", articleId);
        startActivity(intent);
    }

    /**
     * 打开妈妈学堂专题
     */
    public void startMMSchoolSpecial(String specialId, String specialTitle, String specialRefreTitle, String specialPic) {
        Intent intent = new Intent(this, WebPageActivity.class);
        intent.putExtra("web_title", "专题");
        String url = "";
        url = "http://h5.webapp.example/mobile/mmxt_zt_list.html?mmSpecialId=" + specialId;
        // The picture value is appended without encoding, while both titles go through Uri.encode.
        url += "&mmSpecialPic=" + specialPic;
        url += "&mmSpecialTitle=" + Uri.encode(specialTitle);
        url += "&mmSpecialSecondTitle=" + Uri.encode(specialRefreTitle);
        url += "&mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
        Log.e("TAG", "url: " + url);
        intent.putExtra("web_url", url);
        startActivity(intent);
    }


    /**
     * 显示文章详情网页
     */
    public void startNBNCDetail(String mmbanner, String articleTitle) {
        Intent intent = new Intent(BaseActivity.this, WebPageDetailActivity.class);
        intent.putExtra("web_title", "详情");
        String url = "";
        // The mmbanner value is used as the article ID, both in the URL and in the articleId
        // extra, and the title is sent as mmLabelName.
        url = "http://h5.webapp.example/mobile/nbnc_content.html?mmArticleId=" + mmbanner;
        url += "&mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
        url += "&mmLabelName=" + Uri.encode(articleTitle);
        intent.putExtra("web_url", url);
        intent.putExtra("articleId", mmbanner);
        startActivity(intent);
    }

    /**
     * 搜索中界面
     */
    public void startSearchPage() {
        Intent searchIntent = new Intent(this, SearchFlagActivity.class);
        startActivity(searchIntent);
    }

    public void startSearchPage(String title) {
        Intent searchIntent = new Intent(this, SearchFlagActivity.class);
        // The title goes under "web_title2", the same key that startWebPage(url, title) uses.
        searchIntent.putExtra("web_title2", title);
        startActivity(searchIntent);
    }

    /**
     * 显示详情网页界面
     */
    public void startWebDetailPage(String url) {
        Intent intent = new Intent(this, WebPageDetailActivity.class);
        intent.putExtra("web_url", url);
        startActivity(intent);
    }

    /**
     * 显示详情网页界面
     */
    public void startWebDetailPage(String url, String articleId) {
        Intent intent = new Intent(this, WebPageDetailActivity.class);
        intent.putExtra("web_url", url);
        // The articleId extra is added only when it is non-empty, so the detail screen cannot tell
        // a null ID from an empty one.
        if (!TextUtils.isEmpty(articleId)) {
            intent.putExtra("articleId", articleId);
        }
        startActivity(intent);
    }

    /**
     * 显示网页内容
     */
    public void startWebPage(String url) {
        Intent intent = new Intent(this, WebPageActivity.class);
        intent.putExtra("web_url", url);
        startActivity(intent);
    }

    /**
     * 显示产品广告
     */
    public void startWebPage(String url, AdvertisingVO advertisingVO) {
        Intent intent = new Intent(this, WebPageActivity.class);
        intent.putExtra("web_url", url);
        // putExtra accepts an object only if it is Serializable or Parcelable, so AdvertisingVO
        // must be one of these.
        intent.putExtra("adv_vo", advertisingVO);
        startActivity(intent);
    }

    /**
     * 显示网页内容
     */
    public void startWebPage(String url, String title) {
        Intent intent = new Intent(this, WebPageActivity.class);
        intent.putExtra("web_url", url);
        intent.putExtra("web_title2", title);
        startActivity(intent);
    }


    /**
     * 显示文章详情网页
     */
    public void startYYBJDetail(String articleId, String articleTitle) {
        Intent intent = new Intent(BaseActivity.this, WebPageDetailActivity.class);
        intent.putExtra("web_title", "详情");
        String url = "";
        url = "http://h5.webapp.example/mobile/yybj_content.html?mmArticleId=" + articleId;
        url += "&mmUserId=" + UserSession.getInstance().getUserVO().getMmUserId();
        // Same URL shape as startMMSchoolArticleDetail, but on a different page; the title is
        // encoded and the ID is not.
        url += "&mmArticleTitle=" + Uri.encode(articleTitle);
        intent.putExtra("web_url", url);
        intent.putExtra("articleId", articleId);
        startActivity(intent);
    }
}
