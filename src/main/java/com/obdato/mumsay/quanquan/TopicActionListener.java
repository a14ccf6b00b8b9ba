/*
 * Click handler bound to one TopicVO at construction; each click hands that same topic to the
 * fragment's shared topicLoader.collectTopic.
 */
package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.entity.TopicVO;

/**
 * 关注动作的事件处理器
 */
final class TopicActionListener implements OnClickListener {

	final FragmentQuanzi fragment;
	final TopicVO topic;

	TopicActionListener(FragmentQuanzi quanzi, TopicVO topicVo) {
		fragment = quanzi;
		topic = topicVo;
	}

	@Override
	public void onClick(View arg0) {
		fragment.topicLoader.collectTopic(topic);
	}
}
