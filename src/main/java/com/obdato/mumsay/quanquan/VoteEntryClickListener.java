/*
 * Opens VoteListActivity from the adapter's activity when a vote entry is clicked, passing the
 * vote's topic id as the "topicId" extra.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.discover.VoteListActivity;
import com.obdato.mumsay.entity.VoteVO;

final class VoteEntryClickListener implements View.OnClickListener {
	
	final BlogListAdapter host;
	final VoteVO vote;
	
	VoteEntryClickListener(BlogListAdapter host, VoteVO vote) {
		this.host = host;
		this.vote = vote;
	}
	
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(host.activity, VoteListActivity.class);
		intent.putExtra("topicId", vote.getOoTopicId());
		host.activity.startActivity(intent);
	}

}
