/*
 * Opens the blog detail screen from a row's comment count. It passes the blog id together with an
 * "isFromComment" flag set to true.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.entity.CommentBlogVO;

final class CommentCountClickListener
    implements android.view.View.OnClickListener {
    final JoinedBlogAdapter adapter;
    final CommentBlogVO comment;

    CommentCountClickListener(JoinedBlogAdapter joinedblogadapter, CommentBlogVO commentblogvo) {
        super();
        adapter = joinedblogadapter;
        comment = commentblogvo;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(adapter.joined.getActivity(), BlogDetailActivity.class);
        intent.putExtra("blogId", comment.getOoBlogId());
        // This flag is the only difference from BlogItemClickListener, and it lets the detail
        // screen tell the two entry points apart.
        intent.putExtra("isFromComment", true);
        adapter.joined.startActivity(intent);
    }
}
