package com.shizhefei.view.indicator;

import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for the page-indicator library's tab strip contract: tabs made by an adapter, one of
 * them selected, following the pager's scroll, and reporting taps.
 */
public interface Indicator {

    void setAdapter(IndicatorAdapter adapter);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setCurrentItem(int item);

    int getCurrentItem();

    void onPageScrolled(int position, float positionOffset);

    /** Makes the tab views. */
    interface IndicatorAdapter {
        int getCount();

        View getView(int position, View convertView, ViewGroup parent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Styles a tab view by how selected it is (0 to 1). */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }
}
