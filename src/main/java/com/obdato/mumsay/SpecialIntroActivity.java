/*
 * Shows a topic screen with a header picture, a title and subtitle, and a paged list of articles
 * under them. onCreate sizes the header picture and a matching placeholder list header from an
 * intent extra, then puts the pull-to-refresh view into its refreshing state. loadSpecialDetail
 * and loadArticleList queue requests through RequestManager. Each request's success and error
 * listeners are built with this activity, and their results reach showSpecialDetail, showArticles
 * or showEmptyView. The fields pageNo, loadingArticles, articles and articlePage tie these steps
 * together. showArticles picks the list footer by comparing pageNo with the page's total, then
 * either replaces the list or appends to it.
 */
package com.obdato.mumsay;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.entity.PageVO;
import com.obdato.mumsay.entity.SpecialArticleVO;
import com.obdato.mumsay.entity.SpecialDetailVO;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.util.ScreenUtil;
import com.obdato.mumsay.view.PullToRefreshView;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpecialIntroActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private Button backButton;
    Button shareButton;
    /**
     * Reusable buffer for resolving the theme's actionBarSize attribute in onCreate.
     */
    private TypedValue typedValue;
    /**
     * Action bar height in pixels, cached after the first resolve; 0 means it has not been
     * resolved yet.
     */
    private int actionBarHeight;
    RelativeLayout floatButton;
    private ImageView headerPicture;
    /**
     * Header height in pixels from the IMG_HEIGHT_ON_SCREEN extra, default 380. The header picture
     * and the list's placeholder header both take this height.
     */
    int imgHeightOnScreen;
    TextView titleView;
    AlphaForegroundColorSpan alphaSpan;
    SpannableString titleSpannable;
    private View headerPlaceholder;
    /**
     * Equals actionBarHeight minus imageHeight. With a 380 px image and a 168 px bar it is -212.
     */
    int actionBarOffset;
    int imageHeight;
    protected int lastFirstVisibleItem;

    PullToRefreshView refreshView;
    LinearLayout contentLayout;
    SpecialDetailAdapter adapter;
    List<SpecialArticleVO> articles;
    ListView listView;
    SpecialDetailVO specialDetail;
    PageVO<SpecialArticleVO> articlePage;
    /**
     * Page number sent by both requests; showArticles treats 1 as the first page and compares it
     * against getTotalPage().
     */
    int pageNo;
    /**
     * Guards against overlapping article requests. loadArticleList sets it, and nothing in this
     * class clears it.
     */
    boolean loadingArticles;
    View loadMoreView;
    TextView endView;
    private String specialTitle;
    String specialDesc;
    private String labelSpecialId;
    private int pageSize = 10;
    private TextView titleTextView, secondTitleView;
    private View specialLine;
    View headerView;

    public SpecialIntroActivity() {
        super();
        this.typedValue = new TypedValue();
    }

    /**
     * Asks for the topic's detail with labelSpecialId and the current pageNo and pageSize.
     * LinkedHashMap keeps the parameters in insertion order. This path does not touch the
     * loadingArticles guard.
     */
    protected final void loadSpecialDetail() {
        // mmUserId,labelSpecialId,pageNo,pageSize
        Map<String, String> params = new LinkedHashMap<String, String>();
        // Calls getMmUserId on the session's user object directly, so a user must be present in
        // the session.
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("labelSpecialId", labelSpecialId);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        ApiRequest apiRequest = new ApiRequest("labelSpecialDetail.do", params, "label", new SpecialDetailTypeToken(this).getType(), new SpecialIntroResponseListener(this), new SpecialIntroErrorListener(this), false);
        RequestManager.getInstance().addRequest(apiRequest);
    }

    /**
     * Makes the header picture visible and loads its image, using the same placeholder for loading
     * and error. The detail object is not kept here; the share branch of onClick reads the
     * specialDetail field instead.
     */
    protected final void showSpecialDetail(SpecialDetailVO specialdDetail) {
        headerPicture.setVisibility(View.VISIBLE);
        RequestManager.loadImage(specialdDetail.getMmSpecialPic(), headerPicture, R.drawable.default_img_710x340, R.drawable.default_img_710x340);
        specialTitle = specialdDetail.getMmSpecialTitle();
        if (specialTitle == null) {
            specialTitle = "";
        }
        // Rebuilt so the span set by setTitleAlpha covers the new title's full length. A null
        // title becomes "" first.
        titleSpannable = new SpannableString(specialTitle);
        specialDesc = specialdDetail.getMmSpecialDesc();
        titleTextView.setText(specialdDetail.getMmSpecialTitle());
        secondTitleView.setText(specialdDetail.getMmSpecialSecondTitle());
    }

    /**
     * Returns at once while a request is in flight, so repeated scroll or refresh calls send at
     * most one request. The topic id goes out under the key mmSpecialId.
     */
    protected final void loadArticleList() {
        if (loadingArticles) {
            return;
        }
        loadingArticles = true;
        // mmUserId,mmSpecialId,pageNo,pageSize
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("mmSpecialId", labelSpecialId);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        ApiRequest apiRequest = new ApiRequest("special2ArticleList.do", params, "news", new ArticleListTypeToken(this).getType(), new ArticleListSuccessListener(this), new ArticleListErrorListener(this), false);
        RequestManager.getInstance().addRequest(apiRequest);

    }

    /**
     * Limits alpha to the range 0 to 1: 1.4 gives 1, -0.2 gives 0 and 0.5 stays 0.5.
     */
    public static float clampAlpha(float alpha) {
        return Math.max(0f, Math.min(alpha, 1f));
    }

    // Applies the given alpha to the title text in the top bar.
    void setTitleAlpha(float alpha) {
        alphaSpan.setAlpha(alpha);
        // The alpha is passed on unclamped. Setting the same span object again updates its range
        // to the current title, and setText redraws it.
        titleSpannable.setSpan(alphaSpan, 0, titleSpannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleView.setText(titleSpannable);
    }

    /**
     * Hides the list and shows the empty state in contentLayout. A fresh view is inflated on each
     * call and replaces the one attached before.
     */
    void showEmptyView(boolean noNet) {
        refreshView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_empty_state, null);
        ImageView iconImageView = (ImageView) layout.getChildAt(0);
        TextView tipsTextView = (TextView) layout.getChildAt(1);
        Button refreshButton = (Button) layout.getChildAt(2);
        // Only the no-network case sets the icon and tip and shows the reload button; otherwise
        // the layout appears exactly as inflated.
        if (noNet) {
            iconImageView.setBackgroundResource(R.drawable.icon_no_net);
            tipsTextView.setText(getResources().getString(R.string.tips_no_net));
            refreshButton.setText("重新加载");
            refreshButton.setOnClickListener(new SpecialIntroReloadClickListener(this));
            refreshButton.setVisibility(View.VISIBLE);
        }
        // Clearing first keeps a single empty-state view after repeated calls.
        contentLayout.removeAllViews();
        contentLayout.addView(layout);
    }

    // Slides a view in from below its own height.
    static Animation createSlideInAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(500L);
        // fillAfter keeps the view drawn at its end position. The view's layout bounds do not
        // move, only its drawing.
        animation.setFillAfter(true);
        return animation;
    }

    // Slides a view out downwards by its own height.
    static Animation createSlideOutAnimation() {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        animation.setDuration(500L);
        // The view stays drawn one full height lower after the 500 ms animation ends.
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Shows the list and hides the empty-state container. While pageNo is below the total (page 1
     * of 3), the END footer is removed and the load-more footer is shown. Once pageNo reaches the
     * total (page 3 of 3), the footers are cleared and an END footer is added.
     */
    void showArticles() {
        refreshView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
        if (pageNo < articlePage.getTotalPage()) {
            if (endView != null) {
                listView.removeFooterView(endView);
            }
            // The count check stops the load-more footer from being added twice across pages.
            if (listView.getFooterViewsCount() == 0) {
                listView.addFooterView(loadMoreView, null, false);
            }
        } else {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(loadMoreView);
                listView.removeFooterView(endView);
            }
            // The END view is built once, 48 dp tall with grey centered text, and reused
            // afterwards.
            if (endView == null) {
                endView = new TextView(this);
                endView.setText("END");
                endView.setTextSize(20f);
                endView.setTextColor(Color.parseColor("#C0C0C0"));
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 48));
                endView.setLayoutParams(layoutParams);
                endView.setGravity(Gravity.CENTER);
            }
            listView.addFooterView(endView, null, false);
        }
        // Page 1 replaces the list with the response's list and sets a new adapter. Later pages
        // append to the existing list, so a page-1 response must have arrived first.
        if (pageNo == 1) {
            articles = articlePage.getList();
            adapter = new SpecialDetailAdapter(this);
            listView.setAdapter(adapter);
        } else {
            articles.addAll(articlePage.getList());
            adapter.notifyDataSetChanged();
        }
        // Installs a new scroll listener on each call, replacing the previous one.
        listView.setOnScrollListener(new SpecialIntroScrollListener(this));
        // The share button appears only once articles have been shown.
        shareButton.setVisibility(View.VISIBLE);
    }

    /**
     * Estimates how far the list has scrolled, assuming every row has the first visible child's
     * height. With index 0 and top -50 it returns 50. With index 3, a 380 px placeholder, 200 px
     * rows and top -40 it returns 380 + 600 + 40 = 1020. It returns 0 when the list has no
     * children.
     */
    public final int getScrollDistance() {
        int distance = 0;
        View childLayout = listView.getChildAt(0);
        if (childLayout != null) {
            int index = listView.getFirstVisiblePosition();
            int offset = childLayout.getTop();
            // once the first item has scrolled away, include the placeholder
            // header's height, otherwise use 0
            int headerHeight = 0;
            if (index > 0) {
                headerHeight = headerPlaceholder.getHeight();
            }
            distance = headerHeight + (index * childLayout.getHeight()) - offset;
        }
        return (int) distance;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                String webUrl = null;
                String webContentTitle = null;
                String circleParticipationTitle = null;
                String sharePageSummary = null;
                String webContentPicUrl = null;
                com.obdato.mumsay.ui.ShareDialog shareDialog = null;
                if (specialDetail != null) {
                    // The share link carries the user id, the topic id and the label id from the
                    // detail.
                    webUrl = "http://h5.share.example/app/mmxt_zt_list_fx_1.2v.html?" + "mmUserId="+UserSession.getInstance().getUserVO().getMmUserId()+"&mmSpecialId=" + specialDetail.getMmSpecialId()+"&mmLabelId="+specialDetail.getMmLabelId();
                    // With a non-empty title the shared title is title plus subtitle; otherwise it
                    // is the subtitle alone.
                    if (!TextUtils.isEmpty(specialDetail.getMmSpecialTitle())) {
                        webContentTitle = specialDetail.getMmSpecialTitle() + specialDetail.getMmSpecialSecondTitle();
                    } else {
                        webContentTitle = specialDetail.getMmSpecialSecondTitle();
                    }
                    if (!TextUtils.isEmpty(specialDetail.getMmSpecialTitle())) {
                        circleParticipationTitle = "#示例应用妈妈学堂#" + specialDetail.getMmSpecialTitle() + specialDetail.getMmSpecialSecondTitle() + "@示例应用";
                    } else {
                        circleParticipationTitle = "#示例应用妈妈学堂#" + specialDetail.getMmSpecialSecondTitle() + "@示例应用";
                    }
                    sharePageSummary = "这是一篇来自示例应用社区的帖子";
                    if (!TextUtils.isEmpty(specialDetail.getMmSpecialDesc())) {
                        int len = 30;
                        // The summary keeps at most 30 characters, then adds "...". A 45-character
                        // description gives its first 30 characters plus "..."; a 12-character one
                        // gives all 12 plus "...".
                        if (specialDetail.getMmSpecialDesc().length() <= len) {
                            len = specialDetail.getMmSpecialDesc().length();
                        }
                        sharePageSummary = specialDetail.getMmSpecialDesc().substring(0, len) + "...";
                    }
                    if (specialDetail.getMmSpecialSmallpic() != null) {
                        webContentPicUrl = specialDetail.getMmSpecialSmallpic();
                    } else {
                        webContentPicUrl = "";
                    }
                    // Records the topic id and op type 2 on the session user before the dialog
                    // opens.
                    UserSession.getInstance().getUserVO().setmCommenId(specialDetail.getMmSpecialId());
                    UserSession.getInstance().getUserVO().setDailOpType(2);
                    shareDialog = new com.obdato.mumsay.ui.ShareDialog(this, 5, webContentTitle, specialDetail.getMmSpecialTitle(), circleParticipationTitle, sharePageSummary, webContentPicUrl, webUrl);
                } else {
                    com.obdato.mumsay.ui.ToastHelper.showToast(this, "获取数据失败");
                }
                if (shareDialog != null) {
                    shareDialog.show();
                }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden, but its themed size is still resolved below to compute
        // actionBarOffset.
        getActionBar().hide();
        imgHeightOnScreen = getIntent().getIntExtra("IMG_HEIGHT_ON_SCREEN", 380);
        imageHeight = imgHeightOnScreen;
        int actionBarSize;
        // Uses the cached height if it is non-zero. Otherwise it resolves actionBarSize from the
        // theme and converts the complex dimension to pixels.
        if (this.actionBarHeight != 0) {
            actionBarSize = this.actionBarHeight;
        } else {
            this.getTheme().resolveAttribute(android.R.attr.actionBarSize, this.typedValue, true);
            this.actionBarHeight = TypedValue.complexToDimensionPixelSize(this.typedValue.data, this.getResources().getDisplayMetrics());
            actionBarSize = this.actionBarHeight;
        }
        actionBarOffset = (-imageHeight) + actionBarSize;
        setContentView(R.layout.activity_special_intro);
        labelSpecialId = getIntent().getStringExtra("labelSpecialId");
        // The intent's title seeds the top-bar spannable before the detail arrives; null becomes
        // "" so the length-based calls below work.
        specialTitle = getIntent().getStringExtra("specialTitle");
        if (specialTitle == null) {
            specialTitle = "";
        }

        refreshView = (PullToRefreshView) findViewById(R.id.pulltorefreshview);
        refreshView.setUp(false);
        refreshView.setOnHeaderRefreshListener(new SpecialIntroRefreshListener(this));
        contentLayout = (LinearLayout) findViewById(R.id.fragment_layout);
        floatButton = (RelativeLayout) findViewById(R.id.rl_option_btn);
        // Inflated once here and reused as the load-more footer in showArticles.
        loadMoreView = View.inflate(this, R.layout.layout_load_more, null);
        listView = (ListView) findViewById(R.id.fragment_listview);
        listView.setOnItemClickListener(this);
        headerView = (View) findViewById(R.id.header);

        headerPicture = (ImageView) findViewById(R.id.header_picture);
        // Set before the first layout so the picture takes the intent-supplied height.
        headerPicture.getLayoutParams().height = imgHeightOnScreen;
        titleView = (TextView) findViewById(R.id.tv_title);
        alphaSpan = new AlphaForegroundColorSpan();
        titleSpannable = new SpannableString(specialTitle);

        titleTextView = (TextView) findViewById(R.id.tv_special_title);
        secondTitleView = (TextView) findViewById(R.id.tv_special_second_title);
        backButton = (Button) findViewById(R.id.btn_back);
        shareButton = (Button) findViewById(R.id.btn_share);
        backButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        specialLine = (View) findViewById(R.id.special_line);
        // Measures the title's pixel width at the title view's text size so the underline matches
        // it. The width is capped at the screen width minus 15 dp on each side. On a 1080 px
        // screen at 3x density the cap is 990, so a 1200 px title gives 990.
        TextPaint textPaint = new TextPaint();
        Rect rect = new Rect();
        textPaint.setTextSize(titleTextView.getTextSize());
        textPaint.getTextBounds(specialTitle, 0, specialTitle.length(), rect);
        int textWidth = rect.width();
        textWidth = textWidth > ScreenUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 15) * 2 ? ScreenUtil.getScreenWidth(this) - DensityUtil.dip2px(this, 15) * 2 : textWidth;
        specialLine.getLayoutParams().width = textWidth;
        // Inflating with listView as parent but not attaching it gives the placeholder layout
        // params. Its height then matches the picture, so the first article sits just below the
        // image.
        headerPlaceholder = this.getLayoutInflater().inflate(R.layout.view_header_placeholder, this.listView, false);
        headerPlaceholder.getLayoutParams().height = imgHeightOnScreen;
        // Added as position 0 and not selectable, which is why onItemClick subtracts one.
        listView.addHeaderView(headerPlaceholder, null, false);
        refreshView.headerRefreshing();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the placeholder header, so list positions map to articles at position
        // minus 1. The footers were added as not selectable.
        if (position != 0) {
            SpecialArticleVO article = articles.get(position - 1);
            startMMSchoolArticleDetail(article.getMmArticleId(), article.getMmArticleTitle());
        }
    }

}
