/*
 * Callback that opens BlogLaunchActivity for a result, passing the current blog's id as blogPid
 * and a TopicVO built from the blog's topic id and name.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;

import com.obdato.mumsay.SimpleCallback;
import com.obdato.mumsay.entity.TopicVO;

final class ContinueBlogClickListener implements SimpleCallback {

	final BlogDetailActivity activity;

	ContinueBlogClickListener(BlogDetailActivity activity) {
		this.activity = activity;
	}

	public final void execute() {
		Intent intent = new Intent(activity, BlogLaunchActivity.class);
		intent.putExtra("blogPid", activity.blog.getOoBlogId());
		TopicVO topicVo = new TopicVO();
		topicVo.setOoTopicId(activity.blog.getOoTopicId());
		topicVo.setOoTopicTitle(activity.blog.getOoTopicName());
		intent.putExtra("topicVO", topicVo);
		// Request code 3 identifies this launch when the result comes back to the activity.
		activity.startActivityForResult(intent, 3);
	}
}
