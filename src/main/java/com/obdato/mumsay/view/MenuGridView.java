/*
 * A grid meant to show all its rows at once: it measures with a very large AT_MOST height, so its
 * height covers every row, and it drops move events so it never scrolls itself.
 */
package com.obdato.mumsay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

public class MenuGridView extends GridView {

    public MenuGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public MenuGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public MenuGridView(Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Move events are reported as handled without reaching the grid, so presses and clicks
        // still work but dragging does nothing.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The mode takes the top two bits of a MeasureSpec, so the size is shifted right by two to
        // fit in the remaining bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
