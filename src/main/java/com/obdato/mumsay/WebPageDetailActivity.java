/*
 * Shows an article web page in a WebView whose URL comes from the launching intent, with the saved
 * font choice appended as a font parameter. For most article URLs it also wires a toolbar for
 * like, collect, share, font and back, asks the server whether the user already liked (type 1) and
 * collected (type 2) the article, and fetches article details used for the praise count and
 * sharing. Substrings of the URL choose the backend domain and method and an articleSource number
 * that both the server requests and the share text depend on. Page errors swap the WebView for a
 * no-network view with reload and close buttons.
 */
package com.obdato.mumsay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.obdato.mumsay.entity.BooleanVO;
import com.obdato.mumsay.entity.DueDetailVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ShareDialog;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.volley.ApiErrorListener;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.ApiResponseListener;
import com.obdato.mumsay.volley.RequestManager;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebPageDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Page URL from the intent with "&font=N" appended in onCreate; font changes rewrite that
     * parameter in place.
     */
    String url;
    WebView webView;
    ProgressBar progressBar;
    private String title;
    LinearLayout shareToolbar;
    private LinearLayout fontToolbar;
    LinearLayout emptyView;
    Button shareButton;
    Button collectButton;
    Button backButton;
    Button thumbsButton;
    Button fontsButton;
    TextView thumbsText;
    /**
     * Like and collect flags as last reported by the server; gatherArticle sends the undo action
     * when a flag is set.
     */
    boolean collected;
    boolean liked;

    DueDetailVO articleVO;
    /**
     * Set to 1 by onReceivedError so the next onPageFinished keeps the no-network view instead of
     * revealing the WebView, then cleared there.
     */
    int retryPending;
    /**
     * Praise count from the article details, adjusted locally by one on each successful like
     * toggle.
     */
    int praiseCount;
    String currentUrl;
    /**
     * 1 by default, or 2 to 5 by URL substring; set by checkArticleState and switched on by
     * buildShareDialog.
     */
    private int articleSource;
    private String fontSize;
    /**
     * Set when a font button triggers a reload and reset whenever a page finishes loading.
     */
    boolean fontChanged;
    String articleId;
    HashMap<String, String> urlTitles = new HashMap<String, String>();

    /**
     * An empty URL finishes the activity at once, yet the action bar is still hidden afterwards
     * because that call sits outside the branch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        articleId = getIntent().getStringExtra("articleId");
        title = getIntent().getStringExtra("web_title");
        url = getIntent().getStringExtra("web_url");

        fontSize = PrefsHelper.getStringPref(getApplicationContext(), "font");
        // Font defaults to "2" (middle) when no preference is stored.
        if(TextUtils.isEmpty(fontSize))
            fontSize = "2";
        if (TextUtils.isEmpty(url))
            finish();
        else {
            // The font is appended with '&', so e.g. a URL ending in "?id=7" with font 2 becomes
            // "?id=7&font=2".
            url = url + "&font=" + fontSize;
            shareToolbar = (LinearLayout) findViewById(R.id.webpage_share_toolbar);
            initFontToolbar();

            // Topic-list and the listed content URLs get no like/collect toolbar, no state checks
            // and no detail request, and their toolbar fields stay null.
            if (!(url.contains("bcxj_content") || url.contains("mmxt_zt_list") || url.contains("vaccine_content") || url.contains("check_content") || url.contains("tmjx_content"))) {

                thumbsButton = (Button) findViewById(R.id.boolbar_thumbs_btn);
                thumbsText = (TextView) findViewById(R.id.boolbar_thumbs_tv);
                shareButton = (Button) findViewById(R.id.boolbar_share_btn);
                collectButton = (Button) findViewById(R.id.boolbar_collect_btn);
                backButton = (Button) findViewById(R.id.boolbar_back_btn);
                fontsButton = (Button) findViewById(R.id.boolbar_fonts_btn);

                thumbsButton.setOnClickListener(this);
                shareButton.setOnClickListener(this);
                collectButton.setOnClickListener(this);
                backButton.setOnClickListener(this);
                fontsButton.setOnClickListener(this);


                ((LinearLayout) backButton.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Forwards a tap on the parent layout to the button itself so the whole
                        // cell reacts like the button; the other four parents do the same.
                        backButton.performClick();
                    }
                });
                ((RelativeLayout) thumbsButton.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        thumbsButton.performClick();
                    }
                });
                ((LinearLayout) shareButton.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareButton.performClick();
                    }
                });
                ((LinearLayout) collectButton.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        collectButton.performClick();
                    }
                });
                ((LinearLayout) fontsButton.getParent()).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fontsButton.performClick();
                    }
                });

                // Type 1 queries the like state and type 2 the collect state; the two requests run
                // independently and may complete in either order.
                checkArticleState(1);
                checkArticleState(2);

                Map<String, String> params = new LinkedHashMap<String, String>();
                UserVO user = UserSession.getInstance().getUserVO();
                // Details are fetched only with a session user and a non-empty articleId.
                if (user != null && !TextUtils.isEmpty(articleId)) {
                    String domain = "";
                    String method = "";
                    // The URL substring picks domain, method and the article id key; for other
                    // URLs domain and method stay empty and no article id parameter is added.
                    if (url.contains("nbnc_content") || url.contains("nbnz_content")) {
                        domain = "eat";
                        method = "eatDetail.do";
                        params.put("mmArticleId", articleId);
                    } else if (url.contains("yybj_content") || url.contains("cjjb_content")) {
                        domain = "disease";
                        method = "diseasedetail.do";
                        params.put("articleId", articleId);
                    } else if (url.contains("mmxt_content")) {
                        domain = "label";
                        method = "queryArticleDetailForShare.do";
                        params.put("mmArticleId", articleId);
                    }
                    params.put("mmUserId", user.getMmUserId());
                    params.put("userType", "1");
                    Log.e("TAG", "methodName: " + method);
                    Log.e("TAG", "domain: " + domain);
                    ApiRequest req = new ApiRequest(
                            method, params, domain,
                            new TypeToken<OutputVO<DueDetailVO>>() {
                            }.getType(), new ApiResponseListener() {
                        @Override
                        public boolean isSuccess(Object response) {
                            // On success the praise count comes from the article, a null count
                            // counting as 0, and articleVO becomes available for sharing.
                            boolean success = super.isSuccess(response);
                            if (success) {
                                articleVO = (DueDetailVO) ((OutputVO) response).getBody().getResult();
                                praiseCount = articleVO.getMmArticlePraise() == null ? 0 : articleVO.getMmArticlePraise();
                                thumbsText.setText(praiseCount + "");
                            }
                            return success;
                        }
                    }, new ApiErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            super.onErrorResponse(error);
                        }
                    });
                    RequestManager.getInstance().add(req);
                }
            }
            emptyView = (LinearLayout) findViewById(R.id.empty_view);
            progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);
            webView = (WebView) findViewById(R.id.wappageWebView);
            WebSettings webSettings = webView.getSettings();
            // JavaScript is on and the cache is bypassed, so every load, including font reloads,
            // is fetched fresh.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // At 100% the bar is hidden and the loading dialog from loadPage dismissed;
                    // below that the bar is made visible again, so a reload shows it anew.
                    if (progress == 100) {
                        progressBar.setVisibility(View.GONE);
                        LoadingDialogHelper.dismissLoading();
                    } else {
                        if (progressBar.getVisibility() == View.GONE)
                            progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(progress);
                    }
                }
            });

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    super.onReceivedError(view, errorCode, description, failingUrl);
                    // Marks the error so the onPageFinished that may follow does not hide the
                    // no-network view.
                    retryPending = 1;
                    showNoNetView();
                    webView.stopLoading();
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    fontChanged = false;
                    // A pending error consumes one finish callback and keeps the empty view; only
                    // an error-free finish shows the WebView again.
                    if (retryPending != 0) {
                        retryPending = 0;
                        return;
                    }
                    emptyView.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                }
            });
            // Loading starts only after both clients are set, so progress and error callbacks for
            // this load are handled.
            loadPage();
        }
        getActionBar().hide();
    }

    /**
     * Binds the four font buttons and marks one as selected from the stored preference: "1" small,
     * "2" or unset middle, "3" big, any other value large. It also refreshes the fontSize field,
     * which onClick uses to find the old font parameter in the URL.
     */
    private void initFontToolbar() {
        fontToolbar = (LinearLayout) findViewById(R.id.toolbar_font);
        Button fontSmallBtn = (Button) fontToolbar.findViewById(R.id.font_small_btn);
        Button fontMddleBtn = (Button) fontToolbar.findViewById(R.id.font_middle_btn);
        Button fontBigBtn = (Button) fontToolbar.findViewById(R.id.font_big_btn);
        Button fontLargeBtn = (Button) fontToolbar.findViewById(R.id.font_large_btn);
        fontSmallBtn.setOnClickListener(this);
        fontMddleBtn.setOnClickListener(this);
        fontBigBtn.setOnClickListener(this);
        fontLargeBtn.setOnClickListener(this);

        fontSmallBtn.setSelected(false);
        fontMddleBtn.setSelected(false);
        fontBigBtn.setSelected(false);
        fontLargeBtn.setSelected(false);
        fontSize = PrefsHelper.getStringPref(getApplicationContext(), "font");
        if(TextUtils.isEmpty(fontSize)) {
            fontSize = "2";
        }
        if("1".equals(fontSize)) {
            fontSmallBtn.setSelected(true);
        } else if("2".equals(fontSize)) {
            fontMddleBtn.setSelected(true);
        } else if("3".equals(fontSize)) {
            fontBigBtn.setSelected(true);
        } else{
            fontLargeBtn.setSelected(true);
        }
    }

    /**
     * Asks checkUserArticle.do whether the user has already acted on this article, dotype 1
     * meaning like and 2 collect; the boolean result sets liked or collected and the matching
     * button's selected state.
     */
    private void checkArticleState(final int dotype) {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("mmArticleId", articleId);
        params.put("mmDotype", String.valueOf(dotype));
        // Starts at 1 and is overwritten by URL substring; e.g. a yybj_content URL gives 2,
        // cjjb_content 4, nbnz_content 5.
        articleSource = 1;
        if (url.contains("nbnc_content")) {
            articleSource = 3;
        } else if (url.contains("yybj_content")) {
            articleSource = 2;
        } else if (url.contains("cjjb_content")) {
            articleSource = 4;
        } else if (url.contains("nbnz_content")) {
            articleSource = 5;
        }

        params.put("mmArticleSource", articleSource + "");


        ApiRequest req = new ApiRequest(
                "checkUserArticle.do", params, "userarticle",
                new TypeToken<OutputVO<BooleanVO>>() {
                }.getType(), new ApiResponseListener() {
            @Override
            public boolean isSuccess(Object response) {
                boolean success = super.isSuccess(response);
                if (success) {
                    BooleanVO result = (BooleanVO) ((OutputVO) response).getBody().getResult();
                    if (dotype == 1) {
                        liked = result.isBooleanValue();
                        thumbsButton.setSelected(liked);
                    } else {
                        collected = result.isBooleanValue();
                        collectButton.setSelected(collected);
                    }
                }
                return success;
            }
        }, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // failures of the state check stay silent
            }
        });
        RequestManager.getInstance().add(req);
    }

    /**
     * Shows the loading dialog, dismissed by onProgressChanged at 100%, then loads url with its
     * current font value; the reload button calls this too.
     */
    final void loadPage() {
        Log.e("TAG", url);
        LoadingDialogHelper.showLoading(this);
        webView.loadUrl(url);
    }

    /**
     * Replaces the WebView with the empty view and builds an empty-state layout on each call; its
     * children are read by position as icon, tip, reload and close, so the layout must keep that
     * order.
     */
    void showNoNetView() {
        webView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_empty_state, null);
        ImageView icon = (ImageView) layout.getChildAt(0);
        TextView tips = (TextView) layout.getChildAt(1);
        Button reloadButton = (Button) layout.getChildAt(2);
        Button closeButton = (Button) layout.getChildAt(3);
        icon.setBackgroundResource(R.drawable.icon_no_net);
        tips.setText(getResources().getString(R.string.tips_no_net));
        reloadButton.setText("重新加载");
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        reloadButton.setVisibility(View.VISIBLE);
        closeButton.setVisibility(View.VISIBLE);
        // The layout is attached only the first time; on later errors the newly built one is
        // discarded and the first one, with its own listeners, stays shown.
        if (emptyView.getChildCount() == 0) {
            emptyView.addView(layout);
        }
    }

    /**
     * Home steps back in the WebView history when possible, otherwise defers to the superclass;
     * any other item, and a handled back step, returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                if (webView.canGoBack()) {
                    /** 点击按钮时，如果WebView能跳页面返回，那么跳页面返回*/
                    webView.goBack();
                } else {
                    return super.onOptionsItemSelected(item);
                }
                break;
        }
        return false;
    }

    /**
     * Back walks the page history first and leaves the activity only when there is none.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            /** 点击按钮时，如果WebView能跳页面返回，那么跳页面返回*/
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Dispatches clicks from the toolbar buttons and the four font buttons, all registered with
     * this activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.boolbar_thumbs_btn:// 点赞
                gatherArticle(1);
                break;
            case R.id.boolbar_share_btn://分享
                ShareDialog dialog = buildShareDialog();
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.boolbar_collect_btn://收藏
                // Users whose state is "viewer" are sent to login instead of collecting; the like
                // button has no such branch.
                if ("viewer".equals(UserSession.getInstance().getUserVO().getMmUserState())) {
                    Intent intent = new Intent();
                    startActivityForLogin(intent);
                } else {
                    gatherArticle(2);
                }
                break;
            case R.id.boolbar_fonts_btn://缩放
                // The font toolbar is rebound first so its selection matches the saved preference,
                // then its visibility is toggled.
                initFontToolbar();
                if(fontToolbar.isShown()) {
                    fontToolbar.setVisibility(View.GONE);
                } else {
                    fontToolbar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.boolbar_back_btn://返回
                if (webView.canGoBack()) {
                    /** 点击按钮时，如果WebView能跳页面返回，那么跳页面返回*/
                    webView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.font_small_btn:
            case R.id.font_middle_btn:
            case R.id.font_big_btn:
            case R.id.font_large_btn:
                // The size comes from the button's label: 小 gives 1, 中 gives 2, 大 gives 3, any
                // other label 4.
                String text = ((Button)v).getText().toString();
                String font;
                if("小".equals(text)) {
                    font = "1";
                } else if("中".equals(text)) {
                    font = "2";
                } else if("大".equals(text)) {
                    font = "3";
                } else{
                    font = "4";
                }
                // fontSize still holds the old value here, so e.g. switching from 2 to 4 turns
                // "font=2" into "font=4"; the pattern is a regex and replaces every match. The
                // later initFontToolbar call reloads fontSize as 4 so the next change matches.
                url = url.replaceAll("font=" + fontSize, "font=" + font);
                PrefsHelper.putStringPref(getApplicationContext(), "font", font);
                fontChanged = true;
                loadPage();
                initFontToolbar();
                fontToolbar.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Toggles like (dotype 1) or collect (dotype 2) through gatherUserArticle.do, sending
     * actionType 2 to undo when the current flag is set and 1 otherwise, then logs an analytics
     * event named by article kind.
     */
    private void gatherArticle(final int dotype) {
        LoadingDialogHelper.showLoading(this);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
        params.put("mmArticleId", articleId);
        params.put("mmDotype", String.valueOf(dotype));
        String tag = "xuetangshoucangclick";
        // A local articleSource with its own mapping, separate from the field: nbnc and nbnz both
        // give 3 and yybj and cjjb both give 2, whereas checkArticleState sends 4 for cjjb and 5
        // for nbnz.
        int articleSource = 1;
        if (url.contains("nbnc_content") || url.contains("nbnz_content")) {
            articleSource = 3;
            tag = "baikeshoucangclick";
        } else if (url.contains("yybj_content") || url.contains("cjjb_content")) {
            articleSource = 2;
            tag = "baikeshoucangclick";
        }

        params.put("mmArticleSource", articleSource + "");
        if (dotype == 1) {
            params.put("actionType", liked ? "2" : "1");//1 点赞 2 取消点赞
        } else {
            params.put("actionType", collected ? "2" : "1");//操作类型。1 收藏 2 取消收藏
        }

        ApiRequest req = new ApiRequest(
                "gatherUserArticle.do", params, "userarticle",
                new TypeToken<OutputVO<BooleanVO>>() {
                }.getType(), new ApiResponseListener() {
            @Override
            public boolean isSuccess(Object response) {
                // The loading dialog is dismissed first on both the success and the error path.
                LoadingDialogHelper.dismissLoading();
                boolean success = super.isSuccess(response);
                if (success) {
                    BooleanVO result = (BooleanVO) ((OutputVO) response).getBody().getResult();
                    if (dotype == 1) {
                        // The new flag is the negation of the returned boolean; a like change also
                        // moves praiseCount by one, e.g. 12 becomes 13 on a like and back to 12 on
                        // undo.
                        liked = !result.isBooleanValue();
                        thumbsButton.setSelected(liked);
                        praiseCount += liked ? 1 : -1;
                        thumbsText.setText(praiseCount + "");
                    } else {
                        collected = !result.isBooleanValue();
                        collectButton.setSelected(collected);
                    }
                }
                return success;
            }
        }, new ApiErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoadingDialogHelper.dismissLoading();
                super.onErrorResponse(error);
            }
        });
        RequestManager.getInstance().add(req);
        // The analytics event fires as soon as the request is queued, whatever its outcome.
        com.analytics.agent.AnalyticsTracker.onEvent(this, tag);
    }

    /**
     * Builds a share dialog only once the detail request has stored articleVO, otherwise toasts a
     * failure and returns null, which onClick checks. The shared link is the page URL with each
     * "_content" replaced by "_fx_content", font parameter included.
     */
    final ShareDialog buildShareDialog() {
        ShareDialog dialog = null;
        if (articleVO != null) {
            String url = this.url.replaceAll("_content", "_fx_content");
            int shareType = 0;
            String title = "";
            String msg = "";
            String content = "";
            // The article content serves as logo text, with a fixed fallback when it is empty.
            String logo = articleVO.getMmArticleContent();
            if (TextUtils.isEmpty(logo))
                logo = "有宝宝啦";
            // Switches on the articleSource field set by checkArticleState, so each of sources 1
            // to 5 gets its own title, message and content; any other value leaves shareType 0 and
            // empty texts.
            switch (articleSource) {
                case 1:
                    title = articleVO.getMmArticleTitle();
                    msg = articleVO.getMmArticleTitle();
                    shareType = 1;
                    content = "#妈妈学堂#" + articleVO.getMmArticleTitle() + "@有宝宝啦";
                    break;
                case 2:
                    title = "超全孕育百科知识库看这里！";
                    msg = "【孕育百科看这里就够了！】" + articleVO.getMmArticleTitle();
                    content = "#孕育百科#有宝宝啦，更懂新生代辣妈！" + articleVO.getMmArticleTitle() + " 看有宝宝啦!@有宝宝啦";
                    shareType = 2;
                    // Sources 2 and 4 prefix the logo text with a bracketed label and the article
                    // title.
                    logo = "【孕育百科】" + articleVO.getMmArticleTitle() + logo;
                    break;
                case 3:
                    title = articleVO.getMmArticleTitle();
                    msg = "妈咪宝贝能不能" + articleVO.getMmLabelName() + "?";
                    content = "#能不能吃#有宝宝啦，更懂新生代辣妈！妈咪宝贝能不能吃" + articleVO.getMmLabelName() + "，查查有宝宝啦就知道! @有宝宝啦";
                    shareType = 2;
                    break;
                case 4:
                    title = "超全孕育百科知识库看这里！";
                    msg = "【宝宝常见病看这里就够了！】" + articleVO.getMmArticleTitle();
                    content = "#宝宝常见病#有宝宝啦，更懂新生代辣妈！" + articleVO.getMmArticleTitle() + " 看有宝宝啦!@有宝宝啦";
                    shareType = 2;
                    logo = "【宝宝常见病】" + articleVO.getMmArticleTitle() + logo;
                    break;
                case 5:
                    title = "孕妈宝妈能不能" + articleVO.getMmLabelName() + "?";
                    msg = "妈咪宝贝能不能" + articleVO.getMmLabelName() + "?";
                    content = "#能不能吃#有宝宝啦，更懂新生代辣妈！孕妈、坐月子、哺乳期能不能做" + articleVO.getMmLabelName() + "，查查有宝宝啦就知道! @有宝宝啦";
                    shareType = 2;
                    break;
                default:
                    break;
            }
            // Records the article id and operation type 2 on the session user before the dialog is
            // created.
            UserSession.getInstance().getUserVO().setmCommenId(articleVO.getMmArticleId());
            UserSession.getInstance().getUserVO().setDailOpType(2);
            dialog = new ShareDialog(this, shareType, title, msg, content, logo, articleVO.getMmArticleSmallpic(), url);
        }else {
            ToastHelper.showToast(this, "获取数据失败");
        }
        return dialog;
    }
}
