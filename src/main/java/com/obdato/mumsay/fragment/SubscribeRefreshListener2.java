package com.obdato.mumsay.fragment;

import com.obdato.mumsay.view.PullToRefreshView;

final class SubscribeRefreshListener2 implements PullToRefreshView.OnHeaderRefreshListener
{
    final FragmentSubscibe fragment;

    SubscribeRefreshListener2(FragmentSubscibe fragment)
    {
        this.fragment = fragment;
    }

    /**
     * A header pull calls access$1100, then access$1500.
     */
    @Override
    public final void onHeaderRefresh(PullToRefreshView view)
    {
        FragmentSubscibe.access$1100(this.fragment);
        FragmentSubscibe.access$1500(this.fragment);
    }
}
