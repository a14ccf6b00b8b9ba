/*
 * Shows the detail of a single vote, fetched by the id passed in the intent. onCreate shows a
 * loading dialog and requests fetchSingleVote.do. showVoteDetail then fills the author header,
 * pictures and options from the returned VoteVO. fillOptions shows either the result bars, when
 * the user has voted (selfVote non-empty), or clickable options whose clicks lead to submitVote.
 * showActionSheet stores isOwner, and onOtherButtonClick reads it to choose between a delete
 * confirmation and the opinion screen.
 */
package com.obdato.mumsay.discover;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.R;
import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.VoteVO;
import com.obdato.mumsay.mine.OpinionActivity;
import com.obdato.mumsay.ui.DialogHelper;
import com.obdato.mumsay.ui.LoadingDialogHelper;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.view.ActionSheet;
import com.obdato.mumsay.view.ActionSheet.ActionSheetListener;
import com.obdato.mumsay.view.CircularImage;
import com.obdato.mumsay.view.RectImageViewEx;
import com.obdato.mumsay.volley.ApiRequest;
import com.obdato.mumsay.volley.RequestManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 投票详情activity
 */
public class VoteDetailActivity extends BaseActivity implements ActionSheetListener{

	/**
	 * Made visible only by showVoteDetail, once data is available.
	 */
	LinearLayout itemContainer;
	private String voteId;
	boolean isOwner;
	/**
	 * Kept as a field by showVoteDetail so the options can be rebuilt in place later.
	 */
	LinearLayout optionLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vote_detail);


		// The same id is used for the fetch request and for the delete and report actions.
		voteId = getIntent().getStringExtra("voteId");

		itemContainer = (LinearLayout) findViewById(R.id.item_vote);
		initActionBar("投票详情", "", null, null);

		LoadingDialogHelper.showLoading(this);
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO()
				.getMmUserId());
		params.put("mmVoteId", voteId);
		params.put("userType", "1");

		ApiRequest request = new ApiRequest("fetchSingleVote.do",
				params, "vote", new VoteDetailType(this).getType(),
				new VoteDetailLoadSuccessListener(this), new VoteDetailLoadErrorListener(this));

		RequestManager.getInstance().add(request);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Each optional field is written only when present, so missing values leave the layout's
	 * defaults. The author picture and the participant count are checked only against null, while
	 * the text fields are also checked for empty.
	 */
	void showVoteDetail(VoteVO vote) {
		itemContainer.setVisibility(View.VISIBLE);
		LinearLayout itemLayout = (LinearLayout) itemContainer.findViewById(R.id.item_vote_layout);
		LinearLayout picLayout = (LinearLayout) itemContainer.findViewById(R.id.vote_pic_layout);
		optionLayout = (LinearLayout) itemContainer.findViewById(R.id.vote_option_layout);
		CircularImage userIcon = (CircularImage) itemContainer.findViewById(R.id.user_icon);
		TextView textUserName = (TextView) itemContainer.findViewById(R.id.user_name);
		TextView textUserState = (TextView) itemContainer.findViewById(R.id.user_state);
		TextView textContent = (TextView) itemContainer.findViewById(R.id.item_content);
		TextView textTime = (TextView) itemContainer.findViewById(R.id.item_time);
		TextView textVoteCount = (TextView) itemContainer.findViewById(R.id.vote_count_textview);
		Button shareButton = (Button) itemContainer.findViewById(R.id.share_btn);
		Button reportButton = (Button) itemContainer.findViewById(R.id.report_btn);
		shareButton.setOnClickListener(new ShareClickListener(this, vote));
		reportButton.setOnClickListener(new ReportClickListener(this, vote));
		TextView textJoined = (TextView) itemContainer.findViewById(R.id.discover_vote_joined_textview);
		itemLayout.setBackgroundColor(getResources().getColor(R.color.white));
		if (vote.getVoteNum() != null) {
			textJoined.setText(vote.getVoteNum() + "人参与");
		}
		if (!TextUtils.isEmpty(vote.getUserName())) {
			textUserName.setText(vote.getUserName());
		}
		if (!TextUtils.isEmpty(vote.getUserTypeDetail())) {
			textUserState.setText(vote.getUserTypeDetail());
		}
		if (vote.getUserPic() != null) {
			RequestManager.displayImage(vote.getUserPic(), userIcon, 0, 0);
		}
		if (vote.getMmVoteContent() != null) {
			textContent.setText(vote.getMmVoteContent());
		}
		if (!TextUtils.isEmpty(vote.getShowTime())) {
			textTime.setText(vote.getShowTime());
		}
		// Pictures are gathered in slot order and empty slots are skipped. For example, if only
		// pic1 and pic3 are set, the list is [pic1, pic3] and fillPictures shows two images.
		List<String> picList = new ArrayList<String>();
		if (!TextUtils.isEmpty(vote.getMmVotePic1())) {
			picList.add(vote.getMmVotePic1());
		}
		if (!TextUtils.isEmpty(vote.getMmVotePic2())) {
			picList.add(vote.getMmVotePic2());
		}
		if (!TextUtils.isEmpty(vote.getMmVotePic3())) {
			picList.add(vote.getMmVotePic3());
		}
		if (!TextUtils.isEmpty(vote.getMmVotePic4())) {
			picList.add(vote.getMmVotePic4());
		}
		fillPictures(picLayout, picList);
		fillOptions(optionLayout, textVoteCount, vote);
	}

	/**
	 * The index is treated as the option slot number minus one: 0 selects label 1 and value 1, up
	 * to 3 for slot 4. Any other index leaves the label and value as empty strings.
	 */
	void submitVote(VoteVO vote, int index, TextView textCount) {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("mmUserId", UserSession.getInstance().getUserVO().getMmUserId());
		params.put("voteId", vote.getMmVoteId());
		String voteLabel = "";
		String voteValue = "";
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
				break;
		}
		params.put("voteLabel", voteLabel);
		params.put("voteValue", voteValue);
		params.put("vType", "1");
		params.put("tipUserId", vote.getMmUserId());
		// The first picture is always sent as the link picture, even when it is empty.
		params.put("tipLinkPic", vote.getMmVotePic1());
		// The success listener receives the vote, the chosen label, the index and the count view.
		ApiRequest request = new ApiRequest("voting.do", params, "vote",
				new VotingResultType(this).getType(),
				new VotingSuccessListener(this, vote, voteLabel, index, textCount),
				new VotingErrorListener(this));
		RequestManager.getInstance().add(request);
	}

	void showActionSheet(boolean isOwner) {
		this.isOwner = isOwner;
		// isOwner is stored here for onOtherButtonClick.
		setTheme(R.style.ActionSheetStyleIOS7);
		String actionTitle = this.isOwner ? "删除" : "举报";
		ActionSheet.createBuilder(this, getSupportFragmentManager()).setCancelButtonTitle("取消")
				.setOtherButtonTitles(actionTitle).setCancelableOnTouchOutside(true).setListener(this).show();
	}

	/**
	 * Rebuilds the option rows from scratch. hasViews is captured before clearing, so the bars
	 * animate only on the first fill and redraw without animation on later refills.
	 */
	final void fillOptions(LinearLayout layout, TextView textCount,
						   VoteVO headerView) {
		boolean hasViews = layout.getChildCount() > 0;
		layout.removeAllViews();

		textCount.setText(headerView.getCount() + "人参加投票");
		// Values and labels are collected separately, each skipping empty slots. Position i in the
		// two lists is expected to refer to the same option.
		List<String> optionList = new ArrayList<String>();
		if (!TextUtils.isEmpty(headerView.getMmVoteValue1())){
			optionList.add(headerView.getMmVoteValue1());
		}
		if (!TextUtils.isEmpty(headerView.getMmVoteValue2())){
			optionList.add(headerView.getMmVoteValue2());
		}
		if (!TextUtils.isEmpty(headerView.getMmVoteValue3())){
			optionList.add(headerView.getMmVoteValue3());
		}
		if (!TextUtils.isEmpty(headerView.getMmVoteValue4())){
			optionList.add(headerView.getMmVoteValue4());
		}

		List<String> labelList = new ArrayList<String>();
		if (!TextUtils.isEmpty(headerView.getMmVoteLabel1())){
			labelList.add(headerView.getMmVoteLabel1());
		}
		if (!TextUtils.isEmpty(headerView.getMmVoteLabel2())){
			labelList.add(headerView.getMmVoteLabel2());
		}
		if (!TextUtils.isEmpty(headerView.getMmVoteLabel3())){
			labelList.add(headerView.getMmVoteLabel3());
		}
		if (!TextUtils.isEmpty(headerView.getMmVoteLabel4())){
			labelList.add(headerView.getMmVoteLabel4());
		}

		// Counts are read from slots 1 to 4 by position, so optionCountList[i] matches
		// optionList[i] only when filled slots start at slot 1 without gaps.
		int totalVoteCount = headerView.getCount();
		int[] optionCountList = new int[] { headerView.getMmVoteLabelNum1(),
				headerView.getMmVoteLabelNum2(), headerView.getMmVoteLabelNum3(),
				headerView.getMmVoteLabelNum4() };

		for (int i = 0; i < optionList.size(); i++) {

			View optionView = LayoutInflater.from(this).inflate(
					R.layout.item_vote_option, null);
			TextView textOption = (TextView) optionView
					.findViewById(R.id.option_text);
			ImageView iconMark = (ImageView) optionView
					.findViewById(R.id.option_mark);
			TextView textPercent = (TextView) optionView
					.findViewById(R.id.option_percent);

			ProgressBar progressbar = (ProgressBar) optionView
					.findViewById(R.id.option_progressbar);

			textOption.setText(optionList.get(i));

			// A non-empty selfVote means this user has already voted. Results are shown in that
			// case; otherwise each row becomes a button for voting.
			if (!TextUtils.isEmpty(headerView.getSelfVote())) {

				// A zero total is handled separately, which avoids dividing by zero.
				if (totalVoteCount == 0) {
					progressbar.setProgress(0);
					textPercent.setText("0%");
				} else {
					// 6 is BigDecimal.ROUND_HALF_EVEN, applied at scale 0. For example, 5 of 8
					// votes gives 62.5, which rounds to 62, and 2 of 3 gives 66.67, which rounds
					// to 67. The shown percentages therefore need not sum to 100.
					int progress = new BigDecimal(optionCountList[i] * 100)
							.divide(new BigDecimal(totalVoteCount), 6).intValue();
					progressbar.setProgress(progress);
					if (!hasViews) {
						ScaleAnimation animation = new ScaleAnimation(0, 1, 1, 1,
								ScaleAnimation.RELATIVE_TO_SELF, 0,
								ScaleAnimation.RELATIVE_TO_SELF, 1);
						animation.setDuration(1000);
						progressbar.startAnimation(animation);
					}
					textPercent.setText(progress + "%");
				}
				// The option whose label equals selfVote gets the check mark and the selected bar
				// style. labelList must have at least as many entries as optionList.
				if (labelList.get(i).equals(headerView.getSelfVote())) {
					iconMark.setVisibility(View.VISIBLE);
					progressbar.setProgressDrawable(getResources().getDrawable(
							R.drawable.shape_progress_vote_selected));
				} else {
					iconMark.setVisibility(View.GONE);
					progressbar.setProgressDrawable(getResources().getDrawable(
							R.drawable.shape_progress_vote));
				}
				optionView.setBackgroundColor(getResources().getColor(
						R.color.white));
			} else {
				// Before voting, the percentage and the bar's container are hidden, and the whole
				// row takes the click.
				iconMark.setVisibility(View.GONE);
				textPercent.setVisibility(View.GONE);
				((RelativeLayout) progressbar.getParent())
						.setVisibility(View.GONE);
				// The listener gets the row position and the option list, along with the vote and
				// the count view.
				optionView.setOnClickListener(new VoteOptionClickListener2(this,headerView,i,optionList,textCount));
			}

			layout.addView(optionView);
		}

	}


	/**
	 * Clears the layout, then adds one image per URL, each with 5dp padding on every side.
	 */
	final void fillPictures(LinearLayout opinonLayout, List<String> picList) {

		opinonLayout.removeAllViews();

		for (int i = 0; i < picList.size(); i++) {
			LayoutParams itemParams;
			// A single picture fills its parent. Several pictures wrap their content and share the
			// spare space through an equal weight of 1.
			if (picList.size() > 1) {
				itemParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
			} else {
				itemParams = new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
			}

			itemParams.weight = 1;
			RectImageViewEx imageView = new RectImageViewEx(this);
			imageView.setPadding(DensityUtil.dip2px(this, 5),
					DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 5),
					DensityUtil.dip2px(this, 5));

			imageView.setLayoutParams(itemParams);
			imageView.setScaleType(ScaleType.CENTER_CROP);
			// Each picture's click listener receives the full list and its own position in it.
			imageView.setOnClickListener(new ShowOptionsClickListener(this,picList,i));
			RequestManager.displayImage(
					picList.get(i), imageView, 0, 0);
			opinonLayout.addView(imageView);
		}
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		// The owner gets a delete confirmation for this vote id; anyone else opens OpinionActivity
		// with the vote id as reportId and opinionType 1.
		if(isOwner){
			final String voteId= this.voteId;
			DialogHelper.showConfirm(this, "提醒",
					"是否删除当前投票", "确定", "取消",
					new DeleteVoteConfirmListener(this,voteId));
		}else{
			Intent intent = new Intent(this,OpinionActivity.class);
			intent.putExtra("reportId", voteId);
			intent.putExtra("opinionType", 1);
			startActivity(intent);
		}
	}


}
