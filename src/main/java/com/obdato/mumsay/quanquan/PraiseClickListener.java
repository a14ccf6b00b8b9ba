/*
 * Handles a tap on a row's praise count. Logged-in users like the blog directly, and other users
 * are sent to log in first.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.CommentBlogVO;

final class PraiseClickListener
    implements android.view.View.OnClickListener {
    final JoinedBlogAdapter adapter;
    final CommentBlogVO comment;
    final BlogViewHolder2 holder;

    PraiseClickListener(JoinedBlogAdapter joinedblogadapter, CommentBlogVO commentblogvo, BlogViewHolder2 viewholder2) {
        super();
        adapter = joinedblogadapter;
        comment = commentblogvo;
        holder = viewholder2;
    }

    @Override
    public final void onClick(View v) {
        // The host activity must be a BaseActivity, or this cast fails.
        if(((BaseActivity)adapter.joined.getActivity()).isUserLand())
        {
        	// Passing praiseCountText lets zanBlog update that row's count and thumb drawable once
        	// the request finishes.
        	FragmentBlogMyJoined.zanBlog(adapter.joined, comment, holder.praiseCountText);
        }else
        	{
        		// The intent carries no target or extras, and startActivityForLogin decides where
        		// it leads.
        		Intent intent = new Intent();
        		((BaseActivity)adapter.joined.getActivity()).startActivityForLogin(intent);
        }
    }
}
