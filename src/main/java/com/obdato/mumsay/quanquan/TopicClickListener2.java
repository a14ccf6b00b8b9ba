/*
 * Opens the topic detail screen for the topic the clicked blog belongs to, passing its topic id.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.entity.BlogVO;

final class TopicClickListener2 implements View.OnClickListener {
    final BlogListAdapter adapter;
    final BlogVO blog;

    TopicClickListener2(BlogListAdapter adapter, BlogVO blog) {
        this.adapter = adapter;
        this.blog = blog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, TopicDetailActivity.class);
        intent.putExtra("topicId", this.blog.getOoTopicId());
        this.adapter.activity.startActivity(intent);
    }
}
