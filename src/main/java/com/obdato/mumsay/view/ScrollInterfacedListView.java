/*
 * Installs one internal scroll listener on the ListView and sends each callback to two places:
 * direction detection, and the listener the screen set through the overridden setOnScrollListener.
 * Direction comes from comparing the first visible position and its row's top with the values
 * saved on the previous onScroll.
 */
package com.obdato.mumsay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that also tells an OnDetectScrollListener which way its rows move:
 * onDownScrolling while later rows come into view, onUpScrolling while it goes back towards
 * the top. A scroll listener set by the screen still receives every call.
 */
public class ScrollInterfacedListView extends ListView {

    private OnDetectScrollListener onDetectScrollListener;
    private OnScrollListener onScrollListener;
    private int lastFirstVisible;
    private int lastTop;

    public ScrollInterfacedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Must go through super, because this class's own setOnScrollListener only stores the
        // screen's listener.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // Detection runs only while a direction listener is set, so the saved position and
                // top stay unchanged while none is set.
                if (onDetectScrollListener != null) {
                    detect(firstVisibleItem);
                }
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    private void detect(int firstVisible) {
        View first = getChildAt(0);
        // With no rows shown, the top counts as 0.
        int top = first == null ? 0 : first.getTop();
        // With the same first row, a smaller top means the rows moved up, which counts as
        // down-scrolling. For example, lastTop -20 and top -45 calls onDownScrolling, and an equal
        // top calls nothing. A different first row decides by position alone.
        if (firstVisible == lastFirstVisible) {
            if (top < lastTop) {
                onDetectScrollListener.onDownScrolling();
            } else if (top > lastTop) {
                onDetectScrollListener.onUpScrolling();
            }
        } else if (firstVisible > lastFirstVisible) {
            onDetectScrollListener.onDownScrolling();
        } else {
            onDetectScrollListener.onUpScrolling();
        }
        // Saved on every detection, so the next call compares against this one; both start at 0.
        lastFirstVisible = firstVisible;
        lastTop = top;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        onScrollListener = l;
    }

    public void setOnDetectScrollListener(OnDetectScrollListener l) {
        onDetectScrollListener = l;
    }

    public interface OnDetectScrollListener {
        void onUpScrolling();

        void onDownScrolling();
    }
}
