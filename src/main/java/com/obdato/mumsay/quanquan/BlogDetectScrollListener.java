/*
 * Scroll callbacks for the blog list that forward scrolling to the host: TopicDetailActivity
 * scrolls up or down, PersonalActivity shows or hides its header, and any other host is ignored.
 */
package com.obdato.mumsay.quanquan;

import android.util.Log;

import com.obdato.mumsay.personal.PersonalActivity;
import com.obdato.mumsay.view.ScrollInterfacedListView;

final class BlogDetectScrollListener implements ScrollInterfacedListView.OnDetectScrollListener {

    final FragmentBlog blog;

    BlogDetectScrollListener(FragmentBlog blog) {
        this.blog = blog;
    }

    @Override
    public final void onDownScrolling() {
        if (blog.getActivity() instanceof TopicDetailActivity) {
            ((TopicDetailActivity) blog.getActivity()).scrollDown();
        } else if (blog.getActivity() instanceof PersonalActivity) {
            ((PersonalActivity) blog.getActivity()).hideHead();
        }
    }

    @Override
    public final void onUpScrolling() {
        Log.e("TAG", "listView.getChildAt(0).getTop(): " + blog.listView.getChildAt(0).getTop());
        // Up-scrolling reacts only at the very top, with the first item visible and its top at
        // offset 0; down-scrolling reacts at any position.
        if (blog.listView.getFirstVisiblePosition() == 0 &&
                blog.listView.getChildAt(0).getTop() == 0) {
            if (blog.getActivity() instanceof TopicDetailActivity) {
                ((TopicDetailActivity) blog.getActivity()).scrollUp();
            } else if (blog.getActivity() instanceof PersonalActivity) {
                ((PersonalActivity) blog.getActivity()).showHead();
            }
        }
    }
}
