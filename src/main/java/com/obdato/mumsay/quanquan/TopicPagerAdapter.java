/*
 * Supplies one tab per entry in the activity's tabTitles, and each page is a new FragmentBlog for
 * the activity's topicId. Page 1 also gets orderType 3, and other pages get no orderType. Tab
 * views are inflated from tab_top only when none is passed in, and the title goes into the
 * layout's first child.
 */
package com.obdato.mumsay.quanquan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.R;

final class TopicPagerAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final TopicDetailActivity activity;

    public TopicPagerAdapter(TopicDetailActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.tabTitles.length;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        FragmentBlog fragmentBlog = new FragmentBlog();
        Bundle arguments = new Bundle();
        arguments.putString("topicId", activity.topicId);

        // orderType is left out for every position other than 1, so those pages use whatever
        // default FragmentBlog applies.
        if (position == 1) {
            arguments.putInt("orderType", 3);
        }
        fragmentBlog.setArguments(arguments);
        return fragmentBlog;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.tab_top, container, false);
        }
        RelativeLayout layout = (RelativeLayout) convertView;
        TextView textView = (TextView) layout.getChildAt(0);
        // The modulo keeps the index inside tabTitles even if a larger position is passed.
        textView.setText(activity.tabTitles[position
                % activity.tabTitles.length]);

        textView.setPadding(20, 0, 20, 0);
        return convertView;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // the pages are rebuilt rather than kept.
        return FragmentPagerAdapter.POSITION_NONE;
    }
}
