/*
 * Sends the user to LoginActivity from the blog fragment, tagging the request with a login type of
 * 1.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.login.LoginActivity;

final class BlogLoginClickListener2
    implements android.view.View.OnClickListener {
    final FragmentBlog blog;

    BlogLoginClickListener2(FragmentBlog fragmentblog) {
        super();
        blog = fragmentblog;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(blog.getActivity(), LoginActivity.class);
        // This login type value is the only difference from a plain login launch. LoginActivity
        // decides what it means.
        intent.putExtra("loginType", 1);
        blog.startActivity(intent);
    }
}
