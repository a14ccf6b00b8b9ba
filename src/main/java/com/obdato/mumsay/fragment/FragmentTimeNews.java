/*
 * Shows a news preview. onCreateView builds the layout once and requests previewTopic.do for the
 * session user. showNews turns a list of MMSchoolVO items into one headline with a big picture,
 * rows inflated from item_news, and a trailing more row. The inflater and the container, image and
 * title views are kept in fields during onCreateView because the static showNews reads them, so it
 * must run after the view exists. openArticle logs an analytics event and passes its two strings
 * to the activity's article detail page.
 */
package com.obdato.mumsay.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.MMSchoolVO;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.util.DateFormatter;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 妈咪说 时间轴 资讯
 * 
 * 
 */
public class FragmentTimeNews extends BaseFragment {

	private View rootView;
	private TextView moreText;

	/**
	 * Saved in onCreateView so showNews can inflate rows.
	 */
	LayoutInflater inflater;
	ImageView bigImage;
	TextView titleText;
	LinearLayout container;
	String cachedText;

	static void openArticle(FragmentTimeNews news, String s1, String s2) {
		AnalyticsTracker.onEvent(news.getActivity(), "jinritoutiaoclick");
		((BaseActivity) news.getActivity()).startMMSchoolArticleDetail(s1, s2);
	}

	/**
	 * Clearing the container first makes a repeated call rebuild the rows instead of appending
	 * duplicates. The list must hold at least one item, since item 0 is read without a size check.
	 */
	static void showNews(FragmentTimeNews news, List list) {
		news.container.removeAllViews();
		// the first article is shown as the headline with the big picture
		MMSchoolVO first = (MMSchoolVO) list.get(0);
		// The picture and click listener are set only when the headline has a big picture;
		// otherwise the image view keeps whatever it had.
		if (first.getMmArticleBigpic() != null) {
			RequestManager.loadImage(first.getMmArticleBigpic(), news.bigImage,
					R.drawable.default_img_710x340,
					R.drawable.default_img_710x340);
			news.bigImage.setOnClickListener(new NewsHeadlineClickListener(
					news, first));
		}
		// The title's parent RelativeLayout is made visible only for a non-empty title and is
		// never hidden here.
		if (!TextUtils.isEmpty(first.getMmArticleTitle())) {
			news.titleText.setText(first.getMmArticleTitle());
			((RelativeLayout) news.titleText.getParent())
					.setVisibility(View.VISIBLE);
		}
		// Items from index 1 on become rows: a list of 5 gives the headline plus 4 rows, and with
		// the more row the container holds 5 views.
		for (int i = 1; i < list.size(); i++) {
			MMSchoolVO item = (MMSchoolVO) list.get(i);
			LinearLayout itemLayout = (LinearLayout) news.inflater.inflate(
					R.layout.item_news, null);
			ImageView picView = (ImageView) itemLayout
					.findViewById(R.id.item_news_pic);
			TextView contentView = (TextView) itemLayout
					.findViewById(R.id.item_news_content);
			TextView praiseView = (TextView) itemLayout
					.findViewById(R.id.item_news_praise);
			TextView favoriteView = (TextView) itemLayout
					.findViewById(R.id.item_news_favorite);
			TextView dateView = (TextView) itemLayout
					.findViewById(R.id.item_news_date);
			if (item.getMmArticleSmallpic() != null) {
				RequestManager.loadImage(item.getMmArticleSmallpic(), picView,
						R.drawable.default_img_160x120,
						R.drawable.default_img_160x120);
			}
			if (item.getMmArticleTitle() != null) {
				contentView.setText(item.getMmArticleTitle());
			}
			// Counts are concatenated with an empty string so setText gets text, not a resource
			// id.
			praiseView.setText(item.getMmArticlePraise() + "");
			favoriteView.setText(item.getMmArticleCollection() + "");
			// A create time of 0 or less leaves the date text as the layout defines it.
			if (item.getMmRecordCreatetime() > 0L) {
				dateView.setText(DateFormatter.formatDate(item
						.getMmRecordCreatetime()));
			}
			news.container.addView(itemLayout);
			itemLayout.setOnClickListener(new NewsItemClickListener(news, item));
		}
		// The more row needs a Context and resources, so it is added only while attached; its top
		// and bottom padding is 15dp converted to pixels.
		if (news.getActivity() != null) {
			TextView moreView = new TextView(news.getActivity());
			moreView.setText("更多");
			moreView.setGravity(Gravity.CENTER);
			if (news.getActivity() != null) {
				moreView.setPadding(0,
						DensityUtil.dip2px(news.getActivity(), 15.0f), 0,
						DensityUtil.dip2px(news.getActivity(), 15.0f));
				moreView.setTextSize(15.0f);
				moreView.setTextColor(news.getResources().getColor(
						R.color.gray_aaaaaa));
				moreView.setBackgroundResource(R.drawable.common_item_bg_white_gray_selector);
				moreView.setOnClickListener(new NewsMoreClickListener(news));
				news.container.addView(moreView);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_time_news, null);
			this.inflater = inflater;
			bigImage = (ImageView) rootView
					.findViewById(R.id.time_news_imageview);
			titleText = (TextView) rootView.findViewById(R.id.time_news_textview);
			this.container = (LinearLayout) rootView
					.findViewById(R.id.time_news_linearlayout);

			moreText = (TextView) rootView.findViewById(R.id.time_news_more_text);

			// The request is sent only on the first view creation, not when a later call reuses
			// rootView, and only with a session user.
			Map<String, String> params = new LinkedHashMap<String, String>();
			UserVO user = UserSession.getInstance().getUserVO();
			if (user != null) {
				params.put("mmUserId", user.getMmUserId());
				params.put("mmUserUuid", user.getMmUserUuid());

				ApiRequest request = new ApiRequest("previewTopic.do", params,
						"due", new TimeNewsTypeToken(this).getType(),
						new NewsSuccessListener(this), new TimeNewsErrorListener(
								this));
				RequestManager.getInstance().add(request);
			}

		}
		ViewGroup p = (ViewGroup) rootView.getParent();
		if (p != null) {
			p.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();

	}
}
