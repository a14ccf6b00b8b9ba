package com.obdato.mumsay.quanquan;

import android.view.View;
import android.view.View.OnClickListener;

import com.obdato.mumsay.entity.TopicVO;

final class TopicViewClickListener implements OnClickListener {

	final TopicListAdapter2 holder;
	final TopicVO topic;

	TopicViewClickListener(TopicListAdapter2 recommendAdapter, TopicVO topicVo){
		this.holder = recommendAdapter;
		this.topic = topicVo;
	}
	
	public final void onClick(View paramView) {
		holder.activity.topicLoader.collectTopic(topic);
		// The view is stored only after collectTopic returns; LoaderHandler hides it once the
		// follow succeeds.
		holder.activity.contentView = paramView;
	}
}
