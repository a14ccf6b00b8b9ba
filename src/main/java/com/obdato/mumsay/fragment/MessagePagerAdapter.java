/*
 * Supplies the message page's pager with its child fragments and tab views, and hands each tab's
 * badge TextView back to FragmentPageMessage. The page count comes from the page's defaultTab
 * field and the titles from its tabTitles array. MessagePageChangeListener and
 * TipCountResponseListener later read the badge fields stored here.
 */
package com.obdato.mumsay.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;
import com.obdato.mumsay.mine.FragmentMessage;
import com.obdato.mumsay.mine.FragmentNotification;

final class MessagePagerAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {
    final FragmentPageMessage messagePage;

    public MessagePagerAdapter(FragmentPageMessage fragmentpagemessage) {
        // Uses the child fragment manager, so the pages are nested under the message fragment.
        super(fragmentpagemessage.getChildFragmentManager());
        messagePage = fragmentpagemessage;
    }

    @Override
    public final Fragment getFragmentForPage(int pos) {
        // Position 0 gives FragmentMessage, position 1 gives FragmentNotification, and any other
        // position gives null.
        BaseFragment fragment = null;
        switch (pos) {
            case 0:
                fragment = new FragmentMessage();
                break;

            case 1:
                fragment = new FragmentNotification();

            default:
                break;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return this.messagePage.defaultTab;
    }

    @Override
    public final int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public final View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(messagePage.getActivity())
                    .inflate(R.layout.tab_top, container, false);
        }
        TextView title = (TextView) ((RelativeLayout) convertView).getChildAt(0);
        title.setText(this.messagePage.tabTitles
                [position % this.messagePage.tabTitles.length]);

        title.setPadding(20, 0, 20, 0);

        // The second child of tab_top is the badge. Tab 0's badge is hidden at once and stored as
        // firstTipView. Every other tab overwrites secondTipView, so with more than two tabs only
        // the last one built is kept.
        TextView tipView = (TextView) ((RelativeLayout) convertView)
                .getChildAt(1);
        if (position == 0) {
            this.messagePage.firstTipView = tipView;
            this.messagePage.firstTipView.setVisibility(View.GONE);
        } else {
            this.messagePage.secondTipView = tipView;
        }
        return convertView;
    }
}
