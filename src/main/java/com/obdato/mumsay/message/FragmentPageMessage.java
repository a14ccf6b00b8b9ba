package com.obdato.mumsay.message;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.UserVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @title 消息Fragment
 * @describe 消息Fragment
 */
public class FragmentPageMessage extends BaseFragment {
	
	/**
	 * Titles and icons are indexed by row position in fragment_page_message; each array needs one
	 * entry per child row, four here.
	 */
	private String[] itemTitles = new String[] { "通知", "评论", "赞", "投票" };
	private int[] itemIcons = new int[] { R.drawable.icon_notice,
			R.drawable.icon_review_normal, R.drawable.icon_like1,
			R.drawable.icon_vote };
	
	private LinearLayout contentView;
	
	TextView noticeCountView, commentCountView, zanCountView, voteCountView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((BaseActivity) getActivity()).initActionBar("消息", false, "",
				null, null);
		// The inflated view is kept across onCreateView calls, so the rows and count badges are
		// built only once per fragment instance.
		if (contentView == null) {
			contentView = (LinearLayout) inflater.inflate(
					R.layout.fragment_page_message, null);
			for (int i = 0; i < contentView.getChildCount(); i++) {
				LinearLayout ll = (LinearLayout) contentView.getChildAt(i);
				ImageView iconView = (ImageView) ll
						.findViewById(R.id.item_personal_icon);
				TextView titleView = (TextView) ll
						.findViewById(R.id.item_personal_content);
				TextView countView = (TextView) ll
						.findViewById(R.id.item_personal_subcontent);
				countView.setVisibility(View.GONE);
				countView.setBackgroundResource(R.drawable.icon_dark_purple_circle);
				countView.setTextSize(12);
				countView.setTextColor(Color.WHITE);
				// Row order fixes which badge each count goes to: 0 notice, 1 comment, 2 like, 3
				// and any later row vote.
				if(i==0){
					noticeCountView = countView;
				} else if(i==1){
					commentCountView =  countView;
				} else if(i==2){
					zanCountView =  countView;
				} else{
					voteCountView =  countView;
				}
				iconView.setBackgroundResource(itemIcons[i]);
				titleView.setText(itemTitles[i]);
				ll.setOnClickListener(new PageItemClickListener(this, i));
			}
		}
		
		// A kept view may still be attached to the previous container. It must be detached before
		// it is returned, or adding it again throws.
		ViewGroup parent = (ViewGroup) contentView.getParent();
		if (parent != null) {
			parent.removeView(contentView);
		}
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) container
				.getLayoutParams();
		// The top margin equals the action bar height, so content starts below the action bar.
		// This assumes the container uses LinearLayout params.
		layoutParams.setMargins(0, getActivity().getActionBar().getHeight(), 0, 0);
		
		return contentView;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Counts are requested on every resume, so badges refresh after returning from a list. No
		// request is sent without a signed-in user id.
		Map<String, String> params = new LinkedHashMap<String, String>();
		UserVO userVO = UserSession.getInstance().getUserVO();
		if(userVO != null && !TextUtils.isEmpty(userVO.getMmUserId())){
			params.put("mmUserId", userVO.getMmUserId());
			ApiRequest request = new ApiRequest(
					"hasUserTip.do", params, "notice",
					new TipCountTypeToken(this).getType(), new TipCountCallback(this), new TipCountErrorListener(
							this));
			RequestManager.getInstance().addRequest(request);
		}
	}
}
