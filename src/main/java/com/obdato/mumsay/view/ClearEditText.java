/*
 * Draws its own clear icon in code and keeps it in the right compound drawable slot only while the
 * field has focus and holds text. The text watcher and onFocusChanged both work out that rule, and
 * setClearIconVisible applies it. onTouchEvent treats a release over the icon's width at the right
 * edge as a clear, and it checks whether that slot is filled to know if the icon is showing.
 */
package com.obdato.mumsay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;

/**
 * An EditText with a clear button at its right end, shown while it has focus and text. Tapping
 * the button empties the field. setShakeAnimation shakes the field to point at a missing entry.
 */
public class ClearEditText extends EditText {

    private final Drawable clearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 18dp in pixels; at density 3 the icon is 54 by 54.
        int size = (int) (18 * getResources().getDisplayMetrics().density);
        clearDrawable = new CrossDrawable();
        // setCompoundDrawables draws a drawable at its own bounds, and CrossDrawable reports no
        // intrinsic size, so without these bounds the icon would have no area.
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus is checked too, so text set into an unfocused field keeps the icon hidden.
                setClearIconVisible(hasFocus() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The slots are rebuilt from the current ones, so left, top and bottom drawables set
        // elsewhere are kept.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right slot, which is non-null only while the icon shows; the icon only
        // reacts to the release, and the down goes to the EditText as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit zone is the icon's width ending at the right padding; with width 300, right
            // padding 12 and a 54-pixel icon, a release at x from 234 to 288 clears.
            if (event.getX() <= right && event.getX() >= right - clearDrawable.getBounds().width()) {
                setText("");
                // Consuming the release keeps the EditText from also handling it as a tap.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** Shakes the field sideways a few times. */
    public void setShakeAnimation() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        // Five sine cycles over the second, 200 ms each, swing the field between -10 and +10
        // pixels and end back at 0.
        shake.setInterpolator(new CycleInterpolator(5));
        shake.setDuration(1000);
        startAnimation(shake);
    }

    /** The clear button: a grey circle with a white cross. */
    private static final class CrossDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The radius fits the smaller side; each line runs r/2 from the centre both ways and
            // is drawn r/4 wide.
            float r = Math.min(b.width(), b.height()) / 2f;
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFB0B0B0);
            canvas.drawCircle(cx, cy, r, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setStrokeWidth(r / 4);
            float d = r / 2;
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the circle stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
