/*
 * Clips the ImageView's normal drawing to a circle centred in the view and, when the border width
 * is above zero, strokes a ring on top; both are recomputed on each draw from the view's current
 * size.
 */
package com.obdato.mumsay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.obdato.mumsay.StyleableIds;

/**
 * An ImageView that shows its picture cut to the largest circle that fits, for avatars. The
 * layout attributes border_width and border_color (StyleableIds.CircularImage) add a ring.
 */
public class CircularImage extends ImageView {

    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderWidth;

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CircularImage);
        borderWidth = a.getDimensionPixelSize(StyleableIds.CircularImage_border_width, 0);
        borderPaint.setColor(a.getColor(StyleableIds.CircularImage_border_color, 0xFFFFFFFF));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The circle fits the shorter side: a 200 by 100 view gets radius 50 at (100, 50).
        float radius = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (borderWidth > 0) {
            // Inset by half the stroke so the ring stays inside the clip: width 4 on radius 50
            // draws at 48, covering 46 to 50.
            canvas.drawCircle(cx, cy, radius - borderWidth / 2f, borderPaint);
        }
    }
}
