/*
 * Builds the whole screen in code, with no layout resource: a vertical LinearLayout holds a
 * fixed-height bar above a WebView that fills the rest, and the page from the intent is loaded
 * only after setContentView. The title view and the WebView are fields set only in onCreate, so
 * updateTitle, overrideUrlLoading and onBackClick rely on onCreate having run first.
 */
package com.obdato.mumsay.duiba;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.util.DensityUtil;

/**
 * The 兑吧 points mall: a web page (extra "url", from contactDuiba.do) under a bar with a back
 * button and the page's title, in the colours of the extras "navColor" and "titleColor"
 * ("#rrggbb"). Back goes back in the page's history first.
 */
public class CreditActivity extends BaseActivity {

    protected WebView webView;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bar built below takes the place of the platform action bar. getActionBar returns
        // null when the theme has none, hence the check.
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        Intent intent = getIntent();
        int navColor = color(intent.getStringExtra("navColor"), Color.WHITE);
        int titleColor = color(intent.getStringExtra("titleColor"), Color.DKGRAY);
        // The title gets five times this padding on each side, so a long title stays clear of the
        // sides and is cut with an ellipsis instead.
        int padding = DensityUtil.dip2px(this, 12);

        RelativeLayout navBar = new RelativeLayout(this);
        navBar.setBackgroundColor(navColor);
        navBar.setOnClickListener(new EmptyClickListener(this));

        TextView backView = new TextView(this);
        backView.setText("返回");
        backView.setTextColor(titleColor);
        backView.setTextSize(16);
        backView.setGravity(Gravity.CENTER_VERTICAL);
        backView.setPadding(padding, 0, padding, 0);
        backView.setOnClickListener(new BackClickListener(this));
        // Matching the bar's height with vertically centred text makes the whole 48 dp height the
        // back control's touch area.
        navBar.addView(backView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        titleView = new TextView(this);
        titleView.setTextColor(titleColor);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setPadding(padding * 5, 0, padding * 5, 0);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        navBar.addView(titleView, titleParams);

        webView = new WebView(this);
        // WebView has JavaScript and DOM storage off by default, so both are switched on here
        // before any page loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new TitleChromeClient(this));
        webView.setWebViewClient(new UrlOverrideWebViewClient(this));

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(navBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this, 48)));
        // Height 0 with weight 1 gives the WebView all the height left under the bar.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        webView.loadUrl(intent.getStringExtra("url"));
    }

    /**
     * A missing or empty extra gives the default colour. A non-empty value that Color.parseColor
     * cannot read throws IllegalArgumentException, which ends onCreate.
     */
    private static int color(String value, int defaultColor) {
        return TextUtils.isEmpty(value) ? defaultColor : Color.parseColor(value);
    }

    protected void updateTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Web pages open in this screen; any other link (tel:, an app's scheme) goes to the app that
     * handles it. Returns true when the WebView must not load the url itself.
     */
    protected boolean overrideUrlLoading(WebView view, String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // nothing handles the link: it stays unopened
        }
        // True even when no app took the link, so the WebView never tries to load a non-web scheme
        // itself.
        return true;
    }

    /**
     * Each press steps back one page, and the screen closes only from the first page. For example,
     * after opening two more pages it takes three presses to finish.
     */
    protected void onBackClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Routing the system back key here makes it walk the page history too, instead of closing
        // the screen at once.
        onBackClick();
    }
}
