/*
 * Binds rows of the user's topic list from FragmentMyTopic's topics list, reusing rows through a
 * TopicViewHolder and showing each topic's title, comment count and view count.
 */
package com.obdato.mumsay.mine;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.entity.TopicVO;

final class TopicAdapter extends BaseAdapter {

	TopicAdapter(FragmentMyTopic fragment) {
		this.fragment = fragment;
	}

	TopicAdapter(FragmentMyTopic fragment, byte ignored) {
		this(fragment);
	}

	@Override
	public final int getCount() {
		return fragment.topics.size();
	}

	@Override
	public final Object getItem(int position) {
		return fragment.topics.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {

		TopicViewHolder holder;
		// Fresh rows are inflated and their three text views are cached in a holder set as the
		// tag. Recycled rows reuse that holder.
		if (convertView == null) {
			holder = new TopicViewHolder(this);
			convertView = LayoutInflater.from(fragment.getActivity()).inflate(
					R.layout.item_mytopic, null);

			holder.topicText = (TextView) convertView
					.findViewById(R.id.topic_text);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.comment_text);
			holder.visitText = (TextView) convertView
					.findViewById(R.id.visit_text);
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}

		final TopicVO vo = (TopicVO) fragment.topics.get(position);

		// An empty or null title is written as blank text, so a recycled row does not keep an
		// earlier title.
		if (!TextUtils.isEmpty(vo.getOoTopicTitle())) {
			holder.topicText.setText(vo.getOoTopicTitle());
		} else {
			holder.topicText.setText("");
		}
		// Counts are joined with an empty string so setText gets a CharSequence. getTotalNum feeds
		// the comment column and getViewNum the visit column.
		holder.commentText.setText(vo.getTotalNum() + "");
		holder.visitText.setText(vo.getViewNum() + "");
		return convertView;
	}

	final FragmentMyTopic fragment;
}
