/*
 * Shows one vote on the discover home screen and handles voting on it. onCreateView builds the
 * view once and requests pageVote.do. showVote fills in the author, text, time, pictures and
 * option rows from a VoteVO. populateVoteOptions draws tappable rows while getSelfVote is empty
 * and result bars once it is set; a tapped row leads to submitVote, which posts voting.do. The
 * static helpers take the fragment as an argument and share rootView and voteOptionLayout through
 * it.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.fragment.BaseFragment;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.view.RectImageViewEx;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FragmentDiscoverHome extends BaseFragment implements View.OnClickListener {

// vars =========================================================================================

		View rootView;
		/**
		 * Set by showVote and kept so the same option container can be redrawn through
		 * refreshVoteOptions.
		 */
		LinearLayout voteOptionLayout;

		/**
		 * 填充投票选项
		 */
		private void populateVoteOptions(LinearLayout layout, VoteVO vote) {
			// True when rows were already drawn; the bar grow animation plays only when the layout
			// started empty.
			boolean animSet = layout.getChildCount() > 0;

			layout.removeAllViews();

			/* 投票选项数组</br> 最多四个选项 */
			List<String> voteValueList = new ArrayList<String>();
			/* 下标 */
			List<String> voteLabelList = new ArrayList<String>();
			/* 投票数量数组 */
			int[] totalCount = new int[4];
			// Empty slots are skipped, so position pos matches slot pos + 1, totalCount[pos] and
			// voteLabelList.get(pos) only when filled slots run from slot 1 without gaps; each
			// filled value also needs a filled label.
			if (!TextUtils.isEmpty(vote.getMmVoteValue1())) {
				voteValueList.add(vote.getMmVoteValue1());
			}
			if (!TextUtils.isEmpty(vote.getMmVoteValue2())) {
				voteValueList.add(vote.getMmVoteValue2());
			}
			if (!TextUtils.isEmpty(vote.getMmVoteValue3())) {
				voteValueList.add(vote.getMmVoteValue3());
			}
			if (!TextUtils.isEmpty(vote.getMmVoteValue4())) {
				voteValueList.add(vote.getMmVoteValue4());
			}
			if (!TextUtils.isEmpty(vote.getMmVoteLabel1())) {
				voteLabelList.add(vote.getMmVoteLabel1());
			}
			if (!TextUtils.isEmpty(vote.getMmVoteLabel2())) {
				voteLabelList.add(vote.getMmVoteLabel2());
			}
			if (!TextUtils.isEmpty(vote.getMmVoteLabel3())) {
				voteLabelList.add(vote.getMmVoteLabel3());
			}
			if (!TextUtils.isEmpty(vote.getMmVoteLabel4())) {
				voteLabelList.add(vote.getMmVoteLabel4());
			}

			// getCount is the denominator for every option's percentage; zero takes the 0% branch
			// below instead of dividing.
			int total = vote.getCount();

			totalCount[0] = vote.getMmVoteLabelNum1();
			totalCount[1] = vote.getMmVoteLabelNum2();
			totalCount[2] = vote.getMmVoteLabelNum3();
			totalCount[3] = vote.getMmVoteLabelNum4();

			/* 选择有效内容 */
			for (int pos = 0; pos < voteValueList.size(); pos++) {
				View voteOptionView = LayoutInflater.from(getActivity()).inflate(
						R.layout.item_vote_option, null);
				TextView optionText = (TextView) voteOptionView
						.findViewById(R.id.option_text);
				ImageView optionMark = (ImageView) voteOptionView
						.findViewById(R.id.option_mark);
				TextView optionPercent = (TextView) voteOptionView
						.findViewById(R.id.option_percent);
				ProgressBar optionProgressBar = (ProgressBar) voteOptionView
						.findViewById(R.id.option_progressbar);

				// 设置选项内容
				optionText.setText(voteValueList.get(pos));

				/* 已经投票 */
				if (!TextUtils.isEmpty(vote.getSelfVote())) {

					/* 计算投票百分比 */
					int percent = 0;

					if (total == 0) {
						optionProgressBar.setProgress(0);
						optionPercent.setText("0%");
					} else {
						// The quotient keeps the dividend's scale of 0 and rounds with mode 6,
						// half-even: 3 of 8 votes gives 300 / 8 = 37.5, shown as 38, and 1 of 8
						// gives 12.5, shown as 12, so the figures need not add up to 100.
						percent = new BigDecimal(totalCount[pos] * 100).divide(
								new BigDecimal(total), 6).intValue();
						optionProgressBar.setProgress(percent);

						if (!animSet) {
							// The bar scales horizontally from zero to full width, pivoting on its
							// left edge, over one second; its height stays fixed.
							ScaleAnimation scale = new ScaleAnimation(0.0f, 1.0f,
									1.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
									Animation.RELATIVE_TO_SELF, 1f);
							scale.setDuration(1000);
							optionProgressBar.startAnimation(scale);
						}

						optionPercent.setText(percent + "%");
					}

					// The user's vote is matched against the option's label, not its displayed
					// value, to choose the mark and the highlighted bar drawable.
					if (voteLabelList.get(pos).equals(vote.getSelfVote())) {
						/* 选中当前选项 */
						optionMark.setVisibility(View.VISIBLE);
						/* 选中进度 */
						optionProgressBar.setProgressDrawable(getResources()
								.getDrawable(R.drawable.shape_progress_vote_selected));
					} else {
						optionMark.setVisibility(View.GONE);
						/* 普通进度 */
						optionProgressBar.setProgressDrawable(getResources()
								.getDrawable(R.drawable.shape_progress_vote));
					}

					/* 改变选项的颜色 */
					voteOptionView.setBackgroundColor(getResources().getColor(
							R.color.white));
				} else {
					// Before voting, the mark, the percent and the bar's RelativeLayout parent are
					// hidden, and the whole row becomes a click target carrying its position and
					// the value list.
					optionMark.setVisibility(View.GONE);
					optionPercent.setVisibility(View.GONE);
					((RelativeLayout) optionProgressBar.getParent())
							.setVisibility(View.GONE);
					voteOptionView
							.setOnClickListener(new HomeVoteClickListener(this,
									 vote, pos, voteValueList));
				}

				layout.addView(voteOptionView);
			}

		}

		/**
		 * 填充图片内容。
		 */
		private void populatePictures(LinearLayout layout, List<String> pictureList) {
			layout.removeAllViews();

			for (int pos = 0; pos < pictureList.size(); pos++) {
				LinearLayout.LayoutParams layoutParams;

				// A single picture fills the row; with several, wrap_content plus weight 1 shares
				// the row among them.
				if (pictureList.size() > 1) {
					layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				} else {
					layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				}
				layoutParams.weight = 1;

				RectImageViewEx voteImageView = new RectImageViewEx(getActivity());
				// Five dp of padding on each side, converted to pixels for the current screen
				// density.
				voteImageView.setPadding(DensityUtil.dip2px(getActivity(), 5f),
						DensityUtil.dip2px(getActivity(), 5f), DensityUtil.dip2px(getActivity(),
								5f), DensityUtil.dip2px(getActivity(), 5f));
				voteImageView.setLayoutParams(layoutParams);
				voteImageView.setOnClickListener(new DiscoverLabelClickListener(this,
						pictureList, pos));
				RequestManager.loadImage(pictureList.get(pos), voteImageView, 0, 0);
				layout.addView(voteImageView);
			}
		}

		/**
		 * Static entry point that rebuilds the option rows of the given fragment from the vote
		 * passed in.
		 */
		static void refreshVoteOptions(FragmentDiscoverHome home, LinearLayout layout, VoteVO vote) {
			home.populateVoteOptions(layout, vote);
		}

		/**
		 * 显示投票内容
		 */
		static void showVote(FragmentDiscoverHome home, VoteVO vote) {
			// Every view is looked up again from rootView on each call, so onCreateView must have
			// inflated it first.
			LinearLayout voteLayout = (LinearLayout) home.rootView.findViewById(R.id.item_vote_layout);
			LinearLayout pictureLayout = (LinearLayout) home.rootView.findViewById(R.id.vote_pic_layout);
			home.voteOptionLayout = (LinearLayout) home.rootView.findViewById(R.id.vote_option_layout);
			CircularImage userIcon = (CircularImage) home.rootView.findViewById(R.id.user_icon);
			TextView userName = (TextView) home.rootView.findViewById(R.id.user_name);
			TextView contentText = (TextView) home.rootView.findViewById(R.id.item_content);
			TextView timeText = (TextView) home.rootView.findViewById(R.id.item_time);
			Button shareButton = (Button) home.rootView.findViewById(R.id.share_btn);
			TextView joinedText = (TextView) home.rootView.findViewById(R.id.discover_vote_joined_textview);

			((LinearLayout) shareButton.getParent()).setVisibility(View.GONE);
			// The share row is hidden just above, and the card background is set to white.
			voteLayout.setBackgroundColor(home.getResources().getColor(R.color.white));

			// Each text is set only when its field is present, so a missing field leaves whatever
			// the layout already shows.
			if (vote.getVoteNum() != null) {
				joinedText.setText(vote.getVoteNum() + "人参与");
			}
			if (vote.getUserName() != null) {
				userName.setText(vote.getUserName());
			}
			if (vote.getUserPic() != null) {
				RequestManager.loadImage(vote.getUserPic(), userIcon, 0, 0);
			}
			if (vote.getMmVoteContent() != null) {
				contentText.setText(vote.getMmVoteContent());
			}
			if (!TextUtils.isEmpty(vote.getShowTime())) {
				timeText.setText(vote.getShowTime());
			}

			// Pictures 1 to 4 are collected in slot order, skipping empty URLs, so zero to four
			// images are shown.
			List<String> pictureList = new ArrayList<String>();
			if (!TextUtils.isEmpty(vote.getMmVotePic1())) {
				pictureList.add(vote.getMmVotePic1());
			}
			if (!TextUtils.isEmpty(vote.getMmVotePic2())) {
				pictureList.add(vote.getMmVotePic2());
			}
			if (!TextUtils.isEmpty(vote.getMmVotePic3())) {
				pictureList.add(vote.getMmVotePic3());
			}
			if (!TextUtils.isEmpty(vote.getMmVotePic4())) {
				pictureList.add(vote.getMmVotePic4());
			}
			home.populatePictures(pictureLayout, pictureList);
			// Both containers are cleared before filling, so showVote can be called again with a
			// different vote.
			home.populateVoteOptions(home.voteOptionLayout, vote);
		}

		/**
		 * 提交所选的投票选项
		 */
		static void submitVote(FragmentDiscoverHome home, VoteVO vote, int index) {
			// LinkedHashMap keeps the parameters in insertion order; the session must hold a user,
			// since getUserVO is dereferenced.
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
			params.put("voteId", vote.getMmVoteId());

			String voteValue = "";
			String voteLabel;
			// index is the row position from the click, read here as a slot index; values outside
			// 0 to 3 send an empty label and an empty value.
			switch (index) {
			case 0:
				voteLabel = vote.getMmVoteLabel1();
				voteValue = vote.getMmVoteValue1();
				break;
			case 1:
				voteLabel = vote.getMmVoteLabel2();
				voteValue = vote.getMmVoteValue2();
				break;
			case 2:
				voteLabel = vote.getMmVoteLabel3();
				voteValue = vote.getMmVoteValue3();
				break;
			case 3:
				voteLabel = vote.getMmVoteLabel4();
				voteValue = vote.getMmVoteValue4();
				break;
			default:
				voteLabel = "";
				break;
			}
			params.put("voteLabel", voteLabel);
			params.put("voteValue", voteValue);
			params.put("vType", "1");
			params.put("tipUserId", vote.getMmUserId());
			// tipLinkPic always takes the first picture slot, whichever option was chosen.
			params.put("tipLinkPic", vote.getMmVotePic1());

			// The response is decoded with the type from VoteSubmitType; VoteSubmitListener
			// receives the vote, the chosen label and the index, and failures go to
			// VoteSubmitErrorListener.
			ApiRequest request = new ApiRequest("voting.do", params, "vote", new VoteSubmitType(home).getType(),
					new VoteSubmitListener(home, vote, voteLabel, index), new VoteSubmitErrorListener(home));
			RequestManager.getInstance().addRequest(request);
		}

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.discover_more_layout:
				// 加载更多
				startActivity(new Intent(getActivity(), VoteListActivity.class));
				break;
			}
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {

			// The activity title is reset on every view creation, including when the cached view
			// is reused.
			getActivity().setTitle("发现");

			// The layout, the click listener and the pageVote.do request are set up only once per
			// fragment instance; later calls return the cached view without reloading.
			if (rootView == null) {
				rootView = inflater.inflate(R.layout.fragment_discover_home, null);
				
				LinearLayout linear =  (LinearLayout) rootView
						.findViewById(R.id.discover_more_layout);
				linear.setOnClickListener(this);
				
				Map<String, String> params = new LinkedHashMap<String, String>();
				params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());

				// The reply is decoded with the type from VoteDetailType2 and handled by
				// VoteLoadListener or VoteLoadErrorListener.
				ApiRequest request = new ApiRequest("pageVote.do", params, "vote", new VoteDetailType2(this).getType(), new VoteLoadListener(this), new VoteLoadErrorListener(this));
				RequestManager.getInstance().addRequest(request);
			}

			// 因为共用一个Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}

			return rootView;
		}


	}
