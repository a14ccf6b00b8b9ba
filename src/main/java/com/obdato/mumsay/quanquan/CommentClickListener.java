/*
 * Opens the post detail screen for the clicked blog, passing its id and a flag that marks the
 * entry as coming from the comment count.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.entity.BlogVO;

 final class CommentClickListener implements View.OnClickListener {
    final BlogListAdapter adapter;
    final BlogVO blog;

 CommentClickListener(BlogListAdapter adapter, BlogVO blog) {
        this.adapter = adapter;
        this.blog = blog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, BlogDetailActivity.class);
        intent.putExtra("blogId", blog.getOoBlogId());
        intent.putExtra("isFromComment", true);
        this.adapter.activity.startActivity(intent);
    }
}
