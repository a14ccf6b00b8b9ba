/*
 * The row of tabs is rebuilt on each setAdapter, with every tab taking an equal share of the
 * width. A tab tap only reports (tab, its index, current item); the tab becomes selected only when
 * setCurrentItem is called, which also centres it. scrollPosition and scrollOffset drive two
 * things. The tab at scrollPosition gets 1 - offset, the next tab gets offset, and all others get
 * 0. dispatchDraw moves the bar's centre and width linearly toward the next tab, so an offset of
 * 0.25 puts the bar a quarter of the way there.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Replacement for the page-indicator library's tab strip: a row of tabs made by the adapter,
 * sharing the width, with a bar under the selected tab that follows the pager's scroll. The tabs'
 * look follows the transition listener; a tap on a tab is reported to the select listener.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final LinearLayout tabs;
    private IndicatorAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private OnTransitionListener onTransitionListener;
    private ScrollBar scrollBar;
    private int currentItem;
    private int scrollPosition;
    private float scrollOffset;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionListener listener) {
        this.onTransitionListener = listener;
        updateTransitions();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        tabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = adapter.getView(i, null, tabs);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(view, position, currentItem);
                    }
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (currentItem >= adapter.getCount()) {
            currentItem = Math.max(0, adapter.getCount() - 1);
        }
        scrollPosition = currentItem;
        scrollOffset = 0;
        updateTransitions();
        invalidate();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    @Override
    public void setCurrentItem(int item) {
        currentItem = item;
        scrollPosition = item;
        scrollOffset = 0;
        updateTransitions();
        View tab = tabs.getChildAt(item);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        scrollPosition = position;
        scrollOffset = positionOffset;
        updateTransitions();
        invalidate();
    }

    private void updateTransitions() {
        if (onTransitionListener == null) {
            return;
        }
        for (int i = 0; i < tabs.getChildCount(); i++) {
            float percent = 0;
            if (i == scrollPosition) {
                percent = 1 - scrollOffset;
            } else if (i == scrollPosition + 1) {
                percent = scrollOffset;
            }
            onTransitionListener.onTransition(tabs.getChildAt(i), i, percent);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabs.getChildAt(scrollPosition);
        if (scrollBar == null || tab == null) {
            return;
        }
        float center = tab.getLeft() + tab.getWidth() / 2f;
        int width = scrollBar.getWidth(tab.getWidth());
        View next = tabs.getChildAt(scrollPosition + 1);
        if (next != null && scrollOffset > 0) {
            center += (next.getLeft() + next.getWidth() / 2f - center) * scrollOffset;
            width += Math.round((scrollBar.getWidth(next.getWidth()) - width) * scrollOffset);
        }
        int bottom = getHeight() - getPaddingBottom();
        int left = Math.round(center - width / 2f);
        scrollBar.draw(canvas, left, bottom - scrollBar.getHeight(tab.getHeight()), left + width, bottom);
    }
}
