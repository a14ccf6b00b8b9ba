/*
 * Pager adapter that feeds the vote list's tab indicator. Each page is a new FragmentVote that
 * gets its position through the fragmentIndex argument, and each tab is a tab_top view whose first
 * child shows a title. The page count comes from activity.currentTab, so changing that field and
 * notifying the adapter changes how many tabs appear.
 */
package com.obdato.mumsay.discover;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;

final class VoteTabAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {

    final VoteListActivity activity;

    public VoteTabAdapter(VoteListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return activity.currentTab;
    }

    @Override
    public final Fragment getFragmentForPage(int position) {
        FragmentVote f = new FragmentVote();
        Bundle args = new Bundle();
        args.putInt("fragmentIndex", position);
        f.setArguments(args);
        return f;
    }

    @Override
    public final View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) ((RelativeLayout) convertView).getChildAt(0);
        // The modulo wraps positions past the end of the title array, so with 3 titles, position 4
        // shows the second title.
        textView.setText(activity.tabTitles[position % activity.tabTitles.length]);
        textView.setPadding(20, 0, 20, 0);
        return convertView;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every existing page as removed on each
        // data change, so pages are rebuilt instead of reused.
        return PagerAdapter.POSITION_NONE;
    }
}
