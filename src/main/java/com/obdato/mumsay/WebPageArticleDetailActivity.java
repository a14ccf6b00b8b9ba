/*
 * Shows a remote article page in a WebView, with toolbars for font size, comments, collecting and
 * sharing. onCreate builds the URL from intent extras plus the stored font preference, and picks
 * the article source from markers in the URL. It then queues a collect-status check and a detail
 * request, sets up the WebView and loads the page. Font taps, new comments and the review button
 * each rewrite articleUrl and call loadArticlePage again, so articleUrl is the shared state every
 * reload reads. The share dialog is built from articleDetail, and while that is null sharing shows
 * only a toast.
 */
package com.obdato.mumsay;

import android.content.Intent;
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
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.entity.DueDetailVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.mine.OpinionActivity;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.ui.ShareDialog;
import com.obdato.mumsay.ui.ToastHelper;
import com.obdato.mumsay.util.PrefsHelper;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WebPageArticleDetailActivity extends BaseActivity implements
        View.OnClickListener {
	String articleId;
	LinearLayout fontToolbar;
	String articleUrl;
	private String webTitle;
	WebView webView;
	ProgressBar progressBar;
	LinearLayout shareToolbar;
	Button thumbsButton;
	/**
	 * Sets the direction of the collect toggle in onClick: true sends actionType 2, false sends 1.
	 */
	boolean isLiked;
	DueDetailVO articleDetail;
	boolean isPraised;
	String authorId;
	String currentUrl;
	/** 文章来源 1：文章 2：孕育百科 3：能不能吃 4：宝宝常见病 */
	private int articleSourceType;
	TextView reviewCountView;
	/**
	 * Count shown beside the review button. Zero shows as blank text and makes
	 * reloadWithCommentType do nothing.
	 */
	int reviewCount;

	/** 字体大小 分为1，2，3，4 */
	private String fontSize;
	boolean needReload;
	boolean loading;
	HashMap<String, String> urlTitles=new HashMap<String, String>();
	LinearLayout emptyView;
	private Button shareButton;
	private TextView commentText;
	private LinearLayout commentLayout;
	/**
	 * Value appended, once, as the commentType query parameter by reloadWithCommentType.
	 */
	private int commentType=1;
    String pendingText;
	private Button reviewButton;
	/**
	 * Rebuilds the action bar with the font drawable as its button and an
	 * ArticleDetailToggleListener bound to this activity.
	 */
	private void initFontActionBar() {
		initActionBar("", true, "", getResources().getDrawable(R.drawable.btn_font_selector),new ArticleDetailToggleListener(this)
		);
	}

	@SuppressWarnings("deprecation")
	final void initFontToolbar() {
		fontToolbar = (LinearLayout) findViewById(R.id.toolbar_font);
		Button smallBtn = (Button) fontToolbar.findViewById(R.id.font_small_btn);
		Button middleBtn = (Button) fontToolbar.findViewById(R.id.font_middle_btn);
		Button bigBtn = (Button) fontToolbar.findViewById(R.id.font_big_btn);
		Button largeBtn = (Button) fontToolbar.findViewById(R.id.font_large_btn);
		smallBtn.setOnClickListener(this);
		middleBtn.setOnClickListener(this);
		bigBtn.setOnClickListener(this);
		largeBtn.setOnClickListener(this);
		
		// Clearing all four first keeps exactly one selected when this runs again after a font
		// change.
		smallBtn.setSelected(false);
		middleBtn.setSelected(false);
		bigBtn.setSelected(false);
		largeBtn.setSelected(false);
		
		fontSize = PrefsHelper.getStringPref(getApplicationContext(), "font");
		if (TextUtils.isEmpty(fontSize)) {
			fontSize = "2";
		}

		if ("1".equals(fontSize)) {
			smallBtn.setSelected(true);
		} else if ("2".equals(fontSize)) {
			middleBtn.setSelected(true);
		} else if ("3".equals(fontSize)) {
			bigBtn.setSelected(true);
		} else {
			largeBtn.setSelected(true);
		}
	}

	/**
	 * Needs webView and emptyView assigned, which onCreate does before its own call. Every URL
	 * change passes through here, which also swaps the no-network view back for the WebView.
	 */
	final void loadArticlePage() {
		Log.e("TAG", articleUrl);
		LoadingDialogHelper.showLoading(this);
		webView.loadUrl(articleUrl);
		webView.setVisibility(View.VISIBLE);
		emptyView.setVisibility(View.GONE);

		initFontActionBar();
	}

	@SuppressWarnings("deprecation")
	final ShareDialog buildShareDialog() {
		ShareDialog sharedDialog=null;
		if (articleDetail != null) {
			int shareType = 0;
			String shareTitle = "";
			String shareSummary = "";
			String sinaMessage = "";
			String shareContent = articleDetail.getMmArticleContent();
			// Every "_content" in the URL becomes "_fx_content", e.g. "mmxt_content?id=5&font=2"
			// becomes "mmxt_fx_content?id=5&font=2".
			String shareUrl = articleUrl.replaceAll("_content", "_fx_content");

			if (TextUtils.isEmpty(shareContent)) {
				// This placeholder is also the marker that case 1 checks before swapping in the
				// content keyword instead.
				shareContent = "有宝宝啦";
			}
			switch (articleSourceType) {
			case 1://文章
				shareType = 1;
				shareTitle = articleDetail.getMmArticleTitle();
				sinaMessage = "#有宝宝啦妈妈学堂#" + articleDetail.getMmArticleTitle()+ "@有宝宝啦";
				shareSummary = articleDetail.getMmArticleTitle();
				if("有宝宝啦".equals(shareContent)){
					shareContent = articleDetail.getMmArticleContentKeyword();
				}
				break;
			case 2://孕育百科
				shareTitle = "超全孕育百科知识库看这里！";
				shareSummary = "【孕育百科看这里就够了！】" + articleDetail.getMmArticleTitle();
				sinaMessage = "#孕育百科#有宝宝啦，更懂新生代辣妈！" + articleDetail.getMmArticleTitle() + " 看有宝宝啦!@有宝宝啦";
				shareContent = "【孕育百科】"+articleDetail.getMmArticleTitle()+shareContent;
				shareType = 2;
				break;
			case 3://能不能吃
				shareTitle = articleDetail.getMmArticleTitle();
				shareSummary = "妈咪宝贝能不能"+articleDetail.getMmLabelName()+"?";
				sinaMessage = "#能不能吃#有宝宝啦，更懂新生代辣妈！妈咪宝贝能不能吃" +
						articleDetail.getMmLabelName()+"，查查有宝宝啦就知道! @有宝宝啦@有宝宝啦";
				shareType = 2;
				break;
			case 4://宝宝常见病
				shareTitle = "超全孕育百科知识库看这里！";
				shareSummary = "【宝宝常见病看这里就够了！】"+ articleDetail.getMmArticleTitle();
				sinaMessage = "#宝宝常见病#有宝宝啦，更懂新生代辣妈！" +articleDetail.getMmArticleTitle()+" 看有宝宝啦!@有宝宝啦";
				shareContent = "【宝宝常见病】"+articleDetail.getMmArticleTitle() + shareContent;
				shareType = 2;
				break;
			}
			// Records the article id and operation type 2 on the session user before the dialog is
			// created.
			UserSession.getInstance().getUserVO().setmCommenId(articleDetail.getMmArticleId());
			UserSession.getInstance().getUserVO().setDailOpType(2);
			sharedDialog = new ShareDialog(this, shareType, shareTitle,
					shareSummary, sinaMessage, shareContent,
					articleDetail.getMmArticleSmallpic(), shareUrl);
		} else {
			ToastHelper.showToast(this, "获取数据失败");
		}
		return sharedDialog;
	}

	// 无网络时显示空页面，提供重新加载按钮
	final void showNoNetView() {
		webView.setVisibility(View.GONE);
		emptyView.setVisibility(View.VISIBLE);
		// Unlike initFontActionBar, this passes no drawable and no listener.
		initActionBar("", true, "", null, null);
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.layout_empty_state, null);
		ImageView iconView = (ImageView) layout.getChildAt(0);
		TextView tipsView = (TextView) layout.getChildAt(1);
		Button reloadButton = (Button) layout.getChildAt(2);
		Button actionButton = (Button) layout.getChildAt(3);
		iconView.setBackgroundResource(R.drawable.icon_no_net);
		tipsView.setText(getResources().getString(R.string.tips_no_net));
		reloadButton.setText("重新加载");
		reloadButton.setOnClickListener(new NoNetReloadListener(this));
		actionButton.setOnClickListener(new NoNetActionListener(this));
		reloadButton.setVisibility(View.VISIBLE);
		actionButton.setVisibility(View.GONE);
		if (emptyView.getChildCount() == 0) {
			emptyView.addView(layout);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webpage_article);
		articleId = getIntent().getStringExtra("articleId");

		webTitle = getIntent().getStringExtra("web_title");
		articleUrl = getIntent().getStringExtra("web_url");
		fontSize = PrefsHelper.getStringPref(getApplicationContext(),
				"font");
		if (TextUtils.isEmpty(fontSize)) {
			fontSize = "2";
		}
		// Without a URL the activity finishes. Otherwise the font size is appended, e.g.
		// "...?id=7" with size 2 becomes "...?id=7&font=2", which the font handler later rewrites
		// in place.
		if (TextUtils.isEmpty(articleUrl)) {
			finish();
			initFontActionBar();
			return;
		} else {
			articleUrl += "&font=" + fontSize;
		}

		shareToolbar = (LinearLayout) findViewById(R.id.webpage_share_toolbar);
		initFontToolbar();

		// Pages with these markers get no comment, collect, share or review wiring, so those view
		// fields stay null for them.
		if (articleUrl.contains("bcxj_content") || articleUrl.contains("mmxt_zt_list") || articleUrl.contains("vaccine_content")
				|| articleUrl.contains("check_content")) {
			
			
		} else {

			commentText = (TextView) findViewById(R.id.toorbar_comment_tv);
			commentLayout = (LinearLayout) findViewById(R.id.toorbar_comment_ll);
			commentLayout.setOnClickListener(this);
			thumbsButton = (Button) findViewById(R.id.boolbar_thumbs_btn);
			thumbsButton.setBackgroundResource(R.drawable.btn_like_selector);
			shareButton = (Button) findViewById(R.id.boolbar_share_btn);

			reviewButton = (Button) findViewById(R.id.boolbar_review_btn);
			reviewButton.setOnClickListener(this);
			

			commentText.setOnClickListener(this);
			thumbsButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);

			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO()
					.getMmUserId());
			params.put("mmArticleId", articleId);
			params.put("mmDotype", "2");
			// Defaults to 1 (article) and is overridden by URL markers: nbnc_content gives 3,
			// yybj_content 2, cjjb_content 4. buildShareDialog reads the same field.
			articleSourceType = 1;
			if (articleUrl.contains("nbnc_content")) { 
				articleSourceType = 3;
			} else if (articleUrl.contains("yybj_content")) { 
				articleSourceType = 2;
			} else if (articleUrl.contains("cjjb_content")) { 
				articleSourceType = 4;
			}
			params.put("mmArticleSource", articleSourceType+"");
			

			// Queues the collect-status check for this user and article; the result goes to
			// ArticleLikeResponseListener.
			ApiRequest request = new ApiRequest("checkUserArticle.do",
					params, "userarticle",
					new ArticleStringTypeToken(this).getType(),
					new ArticleLikeResponseListener(this),
					new ArticleLikeErrorListener(this));
			RequestManager.getInstance().add(request);
			
			
			Map<String, String> detailParmers = new LinkedHashMap<String, String>();
			UserVO user = UserSession.getInstance().getUserVO();
			// Sent only with a session user and a non-empty article id. The URL marker picks the
			// endpoint, the tag and whether the id goes under mmArticleId or articleId.
			if(user!=null&&!TextUtils.isEmpty(articleId)){
				String action="";
                String tag="";
		   if(articleUrl.contains("nbnc_content")){//能不能吃
			   detailParmers.put("mmArticleId",articleId);
			    action = "eatDetail.do";
			    tag = "eat";
			}else if(articleUrl.contains("yybj_content")||articleUrl.contains("cjjb_content")){

				detailParmers.put("articleId",articleId);
				action = "diseasedetail.do";
				tag = "disease";
			}else if(articleUrl.contains("mmxt_content")){//this is article
				detailParmers.put("mmArticleId",articleId);
				action = "queryArticleDetailForShare.do";
				tag = "label";
	    	}
		   detailParmers.put("mmUserId",user.getMmUserId());
		   detailParmers.put("userType", "1");
		   ApiRequest articleRequest = new ApiRequest(action, detailParmers, tag,
					new ArticleDueDetailTypeToken(this).getType(),
					new ArticleCommentCountListener(this), new ArticleCountErrorListener(
							this));
			RequestManager.getInstance().add(articleRequest);
			
		}
		}
		
		
		
		// Shows blank text while the count is zero.
		reviewCountView = (TextView) findViewById(R.id.boolbar_review_tv);
		reviewCountView.setText(reviewCount == 0?"":reviewCount+"");
		reviewCountView.setVisibility(View.VISIBLE);
		// These must be found before loadArticlePage below, which uses webView and emptyView.
		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);
		webView = (WebView) findViewById(R.id.wappageWebView);

		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);

		// With no cache, every loadArticlePage call fetches the page again with its current font
		// and comment parameters.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		webView.setWebChromeClient(new ArticleChromeClient(this));
		webView.setWebViewClient(new ArticleWebViewClient(this));

		loadArticlePage();
		initFontActionBar();
	}

	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.boolbar_back_btn:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		
		// Opens OpinionActivity with opinionType 10 through startActivityForResultLogin with
		// request code 0, the code onActivityResult checks.
		case R.id.toorbar_comment_ll:
		case R.id.toorbar_comment_tv: // 进入评论
			Intent local = new Intent(this, OpinionActivity.class);
			local.putExtra("blogId", articleId);
			local.putExtra("opinionType", 10);
			startActivityForResultLogin(local, 0);
			break;

		case R.id.boolbar_thumbs_btn: // 收藏、取消收藏
			// Users in the "viewer" state are sent to login instead of toggling.
			if ("viewer"
					.equals(UserSession.getInstance().getUserVO()
							.getMmUserState())) {
				startActivityForLogin(new Intent());

			} else {
				LoadingDialogHelper.showLoading(this);

				Map<String, String> params = new LinkedHashMap<String, String>();
				params.put("mmUserId", UserSession.getInstance().getUserVO()
						.getMmUserId());
				params.put("mmArticleId", articleId);
				params.put("mmDotype", "2");
				// Source and analytics event come from URL markers: nbnc_content gives 3,
				// yybj_content or cjjb_content gives 2, anything else gives 1.
				int articleType = 1;
				String mEvent = "xuetangshoucangclick";
				if (articleUrl.contains("nbnc_content")) { 
					articleType = 3;
					mEvent = "baikeshoucangclick";
				} else if (articleUrl.contains("yybj_content")||articleUrl.contains("cjjb_content")) { 
					articleType = 2;
					mEvent = "baikeshoucangclick";
				}
				params.put("mmArticleSource", articleType+"");

				params.put("actionType", isLiked ? "2" : "1");
				ApiRequest collectRequest = new ApiRequest(
						"gatherUserArticle.do", params,
						"userarticle",
						new ArticleOutputTypeToken(this).getType(),
						new ArticleLikeToggleListener(this),
						new ArticleCommentErrorListener(this));
				RequestManager.getInstance().add(collectRequest);
				AnalyticsTracker.onEvent(this, mEvent);
			}
			break;
		case R.id.boolbar_share_btn:
			ShareDialog shareDialog = buildShareDialog();
			if (shareDialog != null) {
				shareDialog.show();
			}
			break;
		case R.id.boolbar_review_btn:
			reloadWithCommentType();
			break;
		case R.id.font_small_btn:
		case R.id.font_middle_btn:
		case R.id.font_big_btn:
		case R.id.font_large_btn:
			// Size comes from the button label: 小 1, 中 2, 大 3, anything else 4.
			String text = ((Button) view).getText().toString();

			String newFontSize = "4";

			if ("小".equals(text)) {
				newFontSize = "1";
			} else if ("中".equals(text)) {
				newFontSize = "2";
			} else if ("大".equals(text)) {
				newFontSize = "3";
			} else {
				newFontSize = "4";
			}

			// Must use the old fontSize before initFontToolbar reloads it from preferences. E.g.
			// with fontSize "2" and a tap on 大, "&font=2" becomes "&font=3", the preference is
			// saved as "3", and fontSize becomes "3" for the next change.
			articleUrl = articleUrl.replaceAll("font="+fontSize, "font=" + newFontSize);

			PrefsHelper.putStringPref(getApplicationContext(),
					"font", newFontSize);
			needReload=true;
			loadArticlePage();
			initFontToolbar();
			// Hides the font panel once a size is chosen.
			fontToolbar.setVisibility(View.GONE);
			break;

		}
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				return super.onOptionsItemSelected(item);
			}
			break;
		
		}

		return false;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 comes from the comment launch in onClick. A result of
		// OpinionActivity.defaultType counts one new comment, refreshes the label and reloads with
		// the comment parameter.
		if (requestCode == 0 && resultCode == OpinionActivity.defaultType) {
			reviewCount++;
			reviewCountView = (TextView) findViewById(R.id.boolbar_review_tv);
			reviewCountView.setText(reviewCount == 0?"":reviewCount+"");
			
			reloadWithCommentType();
		}
	}
	/**
	 * Does nothing while reviewCount is 0. The commentType parameter is appended only once, e.g.
	 * "...&font=2" becomes "...&font=2&commentType=1", and later calls reload the same URL.
	 */
	private void reloadWithCommentType() {
		if(reviewCount == 0){//无评论，评论数为0
			return ;
		}
		if(articleUrl.contains("commentType")){
			
		}else{
			articleUrl=articleUrl+"&commentType="+commentType;
		}
		needReload=true;
		loadArticlePage();
	}
	

}
