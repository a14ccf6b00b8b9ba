/*
 * Opens a topic on click: it clears the unread count, picks TopicDetailActivity when
 * getOoTopicType is 1 and VoteListActivity for any other value, passes topicId, and starts the
 * activity for result with code 10.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.discover.VoteListActivity;
import com.obdato.mumsay.entity.TopicVO;

/**
 * 话题的点击事件
 */
final class TopicClickListener implements OnClickListener {

	final FragmentQuanzi fragment;
	final TopicVO topic;

	TopicClickListener(FragmentQuanzi quanzi, TopicVO topicVo) {
		fragment = quanzi;
		topic = topicVo;
	}

	public void onClick(View paramView) {
		// This zeroes the count on the TopicVO object itself, so any view that later draws it sees
		// 0.
		topic.setNeedReadcount(0);
		Intent i = new Intent();
		if (topic.getOoTopicType() == 1){
			i = new Intent(fragment.getActivity(), TopicDetailActivity.class);
		} else {
			i = new Intent(fragment.getActivity(), VoteListActivity.class);
		}
		i.putExtra("topicId", topic.getOoTopicId());
		fragment.startActivityForResult(i, 10);
	}
}
