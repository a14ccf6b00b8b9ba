/*
 * Opens the blog detail screen for one row of the joined-blogs list. Each instance captures the
 * row's CommentBlogVO, so the tap always opens the blog that was bound when the listener was made.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.entity.CommentBlogVO;

final class BlogItemClickListener implements android.view.View.OnClickListener {
    final JoinedBlogAdapter adapter;
    final CommentBlogVO blog;

    BlogItemClickListener(JoinedBlogAdapter joinedblogadapter, CommentBlogVO commentblogvo) {
        super();
        adapter = joinedblogadapter;
        blog = commentblogvo;
    }

    @Override
    public final void onClick(View v) {
        // The fragment supplies both the Context for the Intent and the startActivity call. The
        // detail screen reads the id from the "blogId" extra.
        Intent intent = new Intent(adapter.joined.getActivity(), BlogDetailActivity.class);
        intent.putExtra("blogId", blog.getOoBlogId());
        adapter.joined.startActivity(intent);
    }
}
