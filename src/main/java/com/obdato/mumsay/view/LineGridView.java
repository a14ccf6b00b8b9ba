/*
 * Draws light divider lines over a grid after its children are drawn, assuming three columns:
 * right edges between cells, bottom edges under full rows, and extra vertical lines for the empty
 * cells of a short last row.
 */
package com.obdato.mumsay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.obdato.mumsay.R;

public class LineGridView extends GridView {

    public LineGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public LineGridView(Context context) {
        super(context);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View lastChild = getChildAt(0);
        int endIndex = getChildCount();
        // A new stroke-style Paint is built on every draw, using the white_f8f8f8 colour.
        Paint p = new Paint();
        p.setStyle(Paint.Style.STROKE);//中空
        p.setColor(getContext().getResources().getColor(R.color.white_f8f8f8));

        for (int i = 0; i < endIndex; i++) {
            lastChild = getChildAt(i);
            // Third cell of a row: only a bottom line, since it has no neighbour on the right.
            if ((i + 1) % 3 == 0) {
                canvas.drawLine(lastChild.getLeft(), lastChild.getBottom(), lastChild.getRight(), lastChild.getBottom(), p);
            } else if (i + 1 > (endIndex - endIndex % 3)) {
                canvas.drawLine(lastChild.getRight(), lastChild.getTop(), lastChild.getRight(), lastChild.getBottom(), p);
            } else {
                canvas.drawLine(lastChild.getRight(), lastChild.getTop(), lastChild.getRight(), lastChild.getBottom(), p);
                canvas.drawLine(lastChild.getLeft(), lastChild.getBottom(), lastChild.getRight(), lastChild.getBottom(), p);
            }

        }
        if (endIndex % 3 != 0) {
            // A short last row gets 3 - count % 3 vertical lines, at the last child's right edge
            // and one cell width further each time; e.g. 7 children give two lines, at right and
            // at right + width.
            for (int i = 0; i < 3 - endIndex % 3; i++) {
                lastChild = getChildAt(endIndex - 1);
                canvas.drawLine(lastChild.getRight() + lastChild.getWidth() * i, lastChild.getTop(), lastChild.getRight() + lastChild.getWidth() * i, lastChild.getBottom(), p);
            }
        }
    }
}
