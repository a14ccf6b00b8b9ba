/*
 * Opens an author's home screen when an item is tapped and records an analytics event. It passes
 * an AuthorHomeCallback holding the tapped view, so the view's subscribe button can be restyled
 * from the author that comes back. The activity must be a BaseActivity.
 */
package com.obdato.mumsay.fragment;

import android.view.View;

import com.analytics.agent.AnalyticsTracker;
import com.obdato.mumsay.BaseActivity;
import com.obdato.mumsay.entity.AuthorVO;

final class AuthorHomeClickListener implements View.OnClickListener
{
    final FragmentSubscibe fragment;
    final AuthorVO author;

    AuthorHomeClickListener(FragmentSubscibe fragment, AuthorVO author)
    {
        this.fragment = fragment;
        this.author = author;
    }

    @Override
    public final void onClick(View view)
    {
        ((BaseActivity)this.fragment.getActivity()).startAuthorHome(this.author.getId(), new AuthorHomeCallback(this, view));
        AnalyticsTracker.onEvent(this.fragment.getActivity(), "dy_drzy");
    }
}
