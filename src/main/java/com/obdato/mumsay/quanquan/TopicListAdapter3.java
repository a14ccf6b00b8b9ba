/*
 * Backs FragmentTopic's topic list: the count and items come straight from fragment.topics, and
 * getView fills a row from the TopicVO at that position. Rows are inflated from item_topic once
 * and then reused through a TopicViewHolder2 stored in the view's tag. The adapter shares
 * fragment.visitedPositions with the fragment so that each position slides in only the first time
 * it is drawn.
 */
package com.obdato.mumsay.quanquan;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.TopicVO;
import com.obdato.mumsay.util.DensityUtil;
import com.obdato.mumsay.volley.RequestManager;

/**
 * 话题列表的adapter
 *
 */
final class TopicListAdapter3 extends BaseAdapter {
	final FragmentTopic fragment;

	TopicListAdapter3(FragmentTopic topicFragment) {
		this.fragment = topicFragment;
	}
	
	public int getCount() {
		return this.fragment.topics.size();
	}

	public Object getItem(int position) {
		return this.fragment.topics.get(position);
	}

	public long getItemId(int position) {
		// The id is simply the position, so ids do not stay with a topic when the list changes.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder2 topicViewHolder;
		View topicContainer;
		if (convertView == null) {
			topicViewHolder = new TopicViewHolder2(this);
			// Inflating with a null parent means the root's layout params from the XML are not
			// applied.
			convertView = LayoutInflater.from(this.fragment.getActivity()).inflate(R.layout.item_topic, null);
			topicViewHolder.image = ((ImageView) convertView.findViewById(R.id.imageview));
			topicViewHolder.recommendIcon = ((ImageView) convertView.findViewById(R.id.recommend_view));
			topicViewHolder.titleText = ((TextView) convertView.findViewById(R.id.title_text));
			topicViewHolder.descText = ((TextView) convertView.findViewById(R.id.desc_text));
			topicViewHolder.updateText = ((TextView) convertView.findViewById(R.id.update_text));
			// The reuse branch assumes every convertView came from this method and carries a
			// TopicViewHolder2 tag; any other view would fail the cast.
			convertView.setTag(topicViewHolder);
		} else {
			topicContainer = convertView;
			topicViewHolder = (TopicViewHolder2) topicContainer.getTag();
		}
		// position must be a valid index into fragment.topics, which getCount guarantees while the
		// list is unchanged.
		TopicVO topic = (TopicVO) this.fragment.topics.get(position);
		// The recommend icon shows only when getOoTopicJian is positive.
		if (topic.getOoTopicJian() > 0) {
			topicViewHolder.recommendIcon.setVisibility(View.VISIBLE);
		} else {
			topicViewHolder.recommendIcon.setVisibility(View.GONE);
		}
		// The image, title and description are loaded only when the topic has a non-empty value for
		// them; otherwise they fall back to the placeholder or empty text.
		if (!TextUtils.isEmpty(topic.getOoTopicPic())) {
			RequestManager.loadImage(topic.getOoTopicPic(), topicViewHolder.image, R.drawable.shape_gray_bg, R.drawable.shape_gray_bg);
		} else {
			// Resetting the image explicitly matters for recycled rows, which would otherwise keep
			// the previous topic's picture; the empty texts and GONE badge below do the same.
			topicViewHolder.image.setImageResource(R.drawable.shape_gray_bg);
		}
		
		if (!TextUtils.isEmpty(topic.getOoTopicTitle())) {
			topicViewHolder.titleText.setText(topic.getOoTopicTitle());
		} else {
			topicViewHolder.titleText.setText("");
		}
		if (!TextUtils.isEmpty(topic.getOoTopicDesc())) {
			topicViewHolder.descText.setText(topic.getOoTopicDesc());
		} else {
			topicViewHolder.descText.setText("");
		}
		// A positive count shows the badge, and zero or a negative count hides it.
		if (topic.getNeedReadcount() > 0){
			topicViewHolder.updateText.setVisibility(View.VISIBLE);
			topicViewHolder.updateText.setText(topic.getNeedReadcount() + " 篇新增");
			// The span is set on a copy of the text just shown, and that copy then replaces it.
			Spannable spannable = new SpannableString(topicViewHolder.updateText.getText());
			// Only the digits are enlarged to 20dp. For 12, the text is "12 篇新增" and the span
			// covers characters 0 to 2.
			spannable.setSpan(new AbsoluteSizeSpan(DensityUtil.dip2px(this.fragment.getActivity(), 20F)), 0, ("" + topic.getNeedReadcount()).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			topicViewHolder.updateText.setText(spannable);
		} else {
			topicViewHolder.updateText.setVisibility(View.GONE);
		}
		// Because the position is added after this check, only the first getView call for a
		// position starts translate_item; later calls, including scrolling back, clear any
		// animation.
		if (fragment.visitedPositions.contains(position)){
			convertView.clearAnimation();
		} else {
			convertView.setAnimation(AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.translate_item));
		}
		fragment.visitedPositions.add(position);
		return convertView;
	}
}
