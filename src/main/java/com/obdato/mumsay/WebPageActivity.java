/*
 * Shows the web page whose URL arrives in the intent, in a WebView with JavaScript on and caching
 * off. It adds back and share controls and an empty state with reload and close buttons. initViews
 * reads the intent extras, adds the saved font preference (default "2") to the URL and finishes
 * the activity when no URL is given. showWebPage opens a loading dialog and loads webUrl. It runs
 * at start and again in onResume whenever the session has a page refresh pending. The back key,
 * the toolbar button and the home item step through the WebView's history before leaving.
 */
package com.obdato.mumsay;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.PrefsHelper;

import java.util.HashMap;

public class WebPageActivity extends BaseActivity implements View.OnClickListener {

    private String title;
    private String title2;
    String articleId;
    String webUrl;
    private LinearLayout emptyLayout;
    WebView wappageWebView;
    ProgressBar webViewProgress;
    private Button btn_share, btn_back;
    String titleFlag;
    private RelativeLayout rl_option_btn;

    HashMap<String, String> maps = new HashMap<>();
    private String font;

    /**
     * Optional extra; it decides whether the option buttons are visible and whether share can
     * build a dialog.
     */
    private AdvertisingVO advertisingVO;

    private void initViews() {
        advertisingVO = (AdvertisingVO) getIntent().getSerializableExtra("adv_vo");
        rl_option_btn = (RelativeLayout) findViewById(R.id.rl_option_btn);
        if (advertisingVO != null) {
            rl_option_btn.setVisibility(View.VISIBLE);
        } else {
            rl_option_btn.setVisibility(View.GONE);
        }
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_back.setOnClickListener(this);
        btn_share = (Button) findViewById(R.id.btn_share);
        btn_share.setVisibility(View.VISIBLE);
        btn_share.setOnClickListener(this);

        articleId = getIntent().getStringExtra("articleId");

        title = getIntent().getStringExtra("web_title");

        title2 = getIntent().getStringExtra("web_title2");
        // A non-empty second title shows the action bar with that title; otherwise the action bar
        // stays hidden.
        if (!TextUtils.isEmpty(title2)) {
            Log.e("TAG", "title2: " +  title2);
            getActionBar().show();
            initActionBar(title2, "", null, null);
        } else {
            getActionBar().hide();
        }

        webUrl = getIntent().getStringExtra("web_url");
        Log.e("TAG", "webUrl: " + webUrl);
        font = PrefsHelper.getStringPref(getApplicationContext(), "font");
        if (TextUtils.isEmpty(font)) {
            font = "2";
        }
        // Without a URL the activity finishes, and the WebView and empty layout are never set up.
        if (TextUtils.isEmpty(webUrl)) {
            finish();
        } else {
            // URLs containing that fixed substring are left unchanged. Otherwise the font is
            // appended with the right separator: "a.html?x=1" becomes "a.html?x=1&font=2" and
            // "a.html" becomes "a.html?font=2".
            if (!webUrl.contains("duiba")) {
                if (webUrl.contains("?")) {
                    webUrl = webUrl + "&font=" + font;
                } else {
                    webUrl = webUrl + "?font=" + font;
                }
            }
            emptyLayout = (LinearLayout) findViewById(R.id.empty_view);
            webViewProgress = (ProgressBar) findViewById(R.id.webview_progressbar);
            wappageWebView = (WebView) findViewById(R.id.wappageWebView);
            WebSettings webSettings = wappageWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            // LOAD_NO_CACHE makes every load, including reloads, go to the network.
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            wappageWebView.setWebChromeClient(new WebPageChromeClient(this));
            wappageWebView.setWebViewClient(new WebPageViewClient(this));

            showWebPage();
        }

    }

    /**
     * Builds a share dialog from an '&'-separated list of key=value pairs.
     */
    final com.obdato.mumsay.ui.ShareDialog intentShareAcDialog(String urlTemp) {
        // Clears the session user's comment id and sets op type -1 before building the dialog.
        UserSession.getInstance().getUserVO().setmCommenId("");
        UserSession.getInstance().getUserVO().setDailOpType(-1);
        // At least four pairs are needed, and each value is the text after the first '='. The -1
        // limit keeps a trailing empty value, so "k=" gives "". A value with a second '=' is cut
        // at it, so "u=x=y" gives "x". For "a=1&b=2&c=3&d=4" the text arguments are 1, 2, 2, 2, 4,
        // 3.
        String[] params = urlTemp.split("&");
        return new com.obdato.mumsay.ui.ShareDialog(this, 5, params[0].split("=", -1)[1], params[1].split("=", -1)[1], params[1].split("=", -1)[1], params[1].split("=", -1)[1], params[3].split("=", -1)[1], params[2].split("=", -1)[1]);
    }


    /**
     * Builds a share dialog from the advertising extra. When the extra is absent it shows a toast
     * and returns null.
     */
    private com.obdato.mumsay.ui.ShareDialog intentShareDialog() {
        String shareSummary = null;
        com.obdato.mumsay.ui.ShareDialog shareDialog = null;
        if (advertisingVO != null) {
            Log.i("Share", "webUrl:\t" + webUrl + ", AdCotentTitle:" + advertisingVO.getAdContentTitle() + ", AdCotentSub:" + advertisingVO.getAdContentSub() + ", AdCotentPic:" + advertisingVO.getAdContentPic());
            String webContentTitle;
            String circleParticipationTitle;
            String webContentPicUrl;
            if (!TextUtils.isEmpty(advertisingVO.getAdContentTitle())) {
                webContentTitle = advertisingVO.getAdContentTitle() + advertisingVO.getAdContentSub();
            } else {
                webContentTitle = advertisingVO.getAdContentSub();
            }
            if (!TextUtils.isEmpty(advertisingVO.getAdContentTitle())) {
                // This title puts the subtitle before the title, unlike webContentTitle.
                circleParticipationTitle = advertisingVO.getAdContentSub() + advertisingVO.getAdContentTitle() + "来自@示例应用";
            } else {
                circleParticipationTitle = advertisingVO.getAdContentSub() + "来自@示例应用";
            }
            shareSummary = "这是一篇来自示例应用社区的帖子";
            if (!TextUtils.isEmpty(advertisingVO.getAdContentSub())) {
                // Truncates to 30 characters plus "...", as in the topic screen. The shared link
                // is webUrl, which already carries the font parameter.
                int len = 30;
                if (advertisingVO.getAdContentSub().length() <= len) {
                    len = advertisingVO.getAdContentSub().length();
                }
                shareSummary = advertisingVO.getAdContentSub().substring(0, len) + "...";
            }
            if (advertisingVO.getAdContentPic() != null) {
                webContentPicUrl = advertisingVO.getAdContentPic();
            } else {
                webContentPicUrl = "";
            }
            shareDialog = new com.obdato.mumsay.ui.ShareDialog(this, webContentTitle, circleParticipationTitle, shareSummary, webContentPicUrl, webUrl);
        } else {
            ToastHelper.showToast(this, "获取数据失败");
        }
        return shareDialog;
    }

    /**
     * Hides the WebView and shows the empty state with reload and close buttons.
     */
    final void showEmptyView() {
        wappageWebView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_empty_state, null);
        ImageView icon_imageView = (ImageView) layout.getChildAt(0);
        TextView tips_textView = (TextView) layout.getChildAt(1);
        Button refresh_btn = (Button) layout.getChildAt(2);
        Button close_btn = (Button) layout.getChildAt(3);

        icon_imageView.setBackgroundResource(R.drawable.icon_no_net);
        tips_textView.setText(getResources().getString(R.string.tips_no_net));
        refresh_btn.setText("重新加载");

        refresh_btn.setOnClickListener(new WebPageShowClickListener(this));
        close_btn.setOnClickListener(new WebPageFinishClickListener(this));

        close_btn.setVisibility(View.VISIBLE);
        refresh_btn.setVisibility(View.VISIBLE);

        // A layout is inflated on every call, but only the first is attached. Later calls leave
        // the existing view in place.
        if (emptyLayout.getChildCount() == 0) {
            emptyLayout.addView(layout);
        }
    }

    final void showWebPage() {
        // The loading dialog opens before the load starts; this method does not dismiss it.
        LoadingDialogHelper.showLoading(this);
        wappageWebView.loadUrl(webUrl);
    }

    @Override
    public void onBackPressed() {
        // Walks back through the WebView's history first, and leaves the activity only when there
        // is none.
        if (wappageWebView.canGoBack()) {
            wappageWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_share:
                com.obdato.mumsay.ui.ShareDialog shareDialog = intentShareDialog();
                if (shareDialog != null) {
                    shareDialog.show();
                }
                break;
            // The toolbar back button steps back in the WebView, or finishes the activity when
            // there is no history.
            case R.id.boolbar_back_btn:
                if (wappageWebView.canGoBack()) {
                    wappageWebView.goBack();
                } else {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // With history, home goes back and falls through to return false. Without history, it
            // defers to the superclass.
            case android.R.id.home:
                if (wappageWebView.canGoBack()) {
                    wappageWebView.goBack();
                } else {
                    return super.onOptionsItemSelected(item);
                }
                break;

            default:
                break;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after the reload, so each request triggers one refresh.
        if (UserSession.getInstance().isPageRefreshPending()) {
            showWebPage();
            UserSession.getInstance().setPageRefreshPending(false);
        }
    }
}
