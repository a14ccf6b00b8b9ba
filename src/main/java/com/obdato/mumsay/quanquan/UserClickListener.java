/*
 * Opens the author's profile when a post's avatar area is clicked, comparing the signed-in user's
 * id from UserSession with the post author's id.
 */
package com.obdato.mumsay.quanquan;

import android.content.Intent;
import android.view.View;

import com.obdato.mumsay.UserSession;
import com.obdato.mumsay.entity.BlogVO;
import com.obdato.mumsay.personal.PersonalActivity;

 final class UserClickListener implements View.OnClickListener {
    final BlogListAdapter adapter;
    final BlogVO blog;

    UserClickListener(BlogListAdapter adapter, BlogVO blog) {
        this.adapter = adapter;
        this.blog = blog;
    }

    @Override
    public final void onClick(View view) {
        // The session id is compared as a string, so the author id below is turned into one by
        // appending it to an empty string.
        String userId = UserSession.getInstance().getUserVO().getMmUserId();
        // own profile and clicks inside a profile page do not open another one
        if ((!(this.adapter.activity instanceof PersonalActivity)) && (!userId.equals(blog.getMmUserId() + ""))) {
            Intent intent = new Intent(this.adapter.activity, PersonalActivity.class);
            intent.putExtra("ooUserId", blog.getMmUserId());
            this.adapter.activity.startActivity(intent);
        }
    }
}
