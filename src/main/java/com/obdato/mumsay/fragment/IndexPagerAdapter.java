/*
 * Supplies the index page's tabbed pager with one new fragment per position and one tab view per
 * title. The tab count comes from the page's tabTitles array.
 */
package com.obdato.mumsay.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdato.mumsay.FragmentSpecial2;
import com.obdato.mumsay.R;

final class IndexPagerAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorFragmentPagerAdapter {
    final FragmentIndexPage indexPage;

    public IndexPagerAdapter(FragmentIndexPage indexPage, FragmentManager fm) {
        super(fm);
        this.indexPage = indexPage;
    }

    /**
     * Builds a new fragment on every call. Positions 0 to 2 map to news, subscription and special
     * fragments, and any other position returns null, so a fourth title would give a null page.
     */
    @Override
    public final Fragment getFragmentForPage(int pos) {
        BaseFragment fragment = null;
        switch (pos) {
            case 0:
                fragment = new FragmentPageNews();
                break;
            case 1:
                fragment = new FragmentSubscibe();
                break;
            case 2:
                fragment = new FragmentSpecial2();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return this.indexPage.tabTitles.length;
    }

    /**
     * Returning POSITION_NONE marks every existing page as stale whenever the adapter is notified,
     * so pages are rebuilt rather than kept.
     */
    @Override
    public final int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Reuses convertView when one is given. The tab_top root must be a RelativeLayout whose first
     * child is the title TextView, or the casts throw. The modulo keeps the index inside
     * tabTitles; for example, position 4 with three titles shows title 1.
     */
    @Override
    public final View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(indexPage.getActivity())
                    .inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) ((RelativeLayout) convertView)
                .getChildAt(0);
        textView.setText(this.indexPage.tabTitles
                [position % this.indexPage.tabTitles.length]);

        // These padding values are raw pixels, not dp.
        textView.setPadding(35, 0, 35, 0);
        return convertView;
    }
}
