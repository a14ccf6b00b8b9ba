/*
 * Applies its effects to each child at draw time. The constructor reads the settings from
 * attributes and enables static transformations, so Gallery asks getChildStaticTransformation for
 * each child's alpha and matrix, while drawChild adds the desaturation through an offscreen layer.
 * Both rely on effectOf, which turns a child's horizontal offset from the centre into a clamped
 * signed fraction.
 */
package com.obdato.mumsay.view.coverflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.obdato.mumsay.StyleableIds;

/**
 * A Gallery drawn as a cover flow: the further an item is from the centre, the more it fades
 * (unselectedAlpha), loses colour (unselectedSaturation), shrinks (unselectedScale, towards the
 * height fraction scaleDownGravity) and turns about its vertical axis (maxRotation, in degrees).
 * Each effect is full at actionDistance pixels from the centre; ACTION_DISTANCE_AUTO (the default)
 * means half the view's width. All of them can come from the layout (StyleableIds.FancyCoverFlow).
 */
@SuppressWarnings("deprecation")
public class FancyCoverFlow extends Gallery {

    private static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    private final Camera camera = new Camera();
    private final Paint saturationPaint = new Paint();
    private final ColorMatrix colorMatrix = new ColorMatrix();
    private float unselectedAlpha;
    private float unselectedSaturation;
    private float unselectedScale;
    private float scaleDownGravity;
    private int maxRotation;
    private int actionDistance;

    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.FancyCoverFlow);
        unselectedAlpha = a.getFloat(StyleableIds.FancyCoverFlow_unselectedAlpha, 0.3f);
        unselectedSaturation = a.getFloat(StyleableIds.FancyCoverFlow_unselectedSaturation, 1.0f);
        unselectedScale = a.getFloat(StyleableIds.FancyCoverFlow_unselectedScale, 0.75f);
        scaleDownGravity = a.getFloat(StyleableIds.FancyCoverFlow_scaleDownGravity, 0.5f);
        maxRotation = a.getInteger(StyleableIds.FancyCoverFlow_maxRotation, 75);
        actionDistance = a.getInteger(StyleableIds.FancyCoverFlow_actionDistance, ACTION_DISTANCE_AUTO);
        a.recycle();
        // Without this, Gallery never calls getChildStaticTransformation, and no effect but
        // saturation is drawn.
        setStaticTransformationsEnabled(true);
    }

    @Override
    public void setUnselectedAlpha(float unselectedAlpha) {
        super.setUnselectedAlpha(unselectedAlpha);
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedScale(float unselectedScale) {
        this.unselectedScale = unselectedScale;
    }

    public void setMaxRotation(int maxRotation) {
        this.maxRotation = maxRotation;
    }

    public void setActionDistance(int actionDistance) {
        this.actionDistance = actionDistance;
    }

    /** How far the child is from the centre, from -1 (left) through 0 to 1 (right). */
    private float effectOf(View child) {
        int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        // Math.max keeps the divisor at least 1 while the width is still 0.
        int distance = actionDistance == ACTION_DISTANCE_AUTO ? Math.max(1, getWidth() / 2) : actionDistance;
        // Example: width 1000, no padding, automatic distance 500; a child at left 700 with width
        // 200 has its centre at 800, so the effect is 0.6.
        float effect = (child.getLeft() + child.getWidth() / 2f - center) / distance;
        return Math.max(-1f, Math.min(1f, effect));
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        float effect = effectOf(child);
        float amount = Math.abs(effect);
        // The Transformation may hold values from an earlier child, so it is cleared before being
        // filled.
        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        // With effect 0.6 and the default 0.3, alpha is 1 - 0.6 × 0.7 = 0.58.
        t.setAlpha(1f - amount * (1f - unselectedAlpha));

        Matrix matrix = t.getMatrix();
        float pivotX = child.getWidth() / 2f;
        float pivotY = child.getHeight() / 2f;
        if (maxRotation != 0) {
            camera.save();
            // Negated so that items right of centre turn one way and items on the left the other;
            // effect 0.6 with 75 gives -45 degrees.
            camera.rotateY(-effect * maxRotation);
            camera.getMatrix(matrix);
            camera.restore();
            // The camera rotates about the origin, so the child's centre is moved there first and
            // back afterwards, which makes it turn about its own vertical middle.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
        float scale = 1f - amount * (1f - unselectedScale);
        // Effect 0.6 with 0.75 gives scale 0.85, anchored at the horizontal middle and at
        // scaleDownGravity of the height, so 0.5 shrinks towards the vertical centre.
        matrix.postScale(scale, scale, pivotX, child.getHeight() * scaleDownGravity);
        return true;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Full saturation needs no filter, so the costly offscreen layer is skipped.
        if (unselectedSaturation == 1f) {
            return super.drawChild(canvas, child, drawingTime);
        }
        // Saturation falls in step with distance; effect 0.6 with unselectedSaturation 0.5 gives
        // 0.7.
        colorMatrix.setSaturation(1f - Math.abs(effectOf(child)) * (1f - unselectedSaturation));
        saturationPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // The paint's colour filter is applied when the layer is restored, so only the area within
        // the child's bounds is desaturated.
        int save = canvas.saveLayer(child.getLeft(), child.getTop(), child.getRight(), child.getBottom(),
                saturationPaint);
        boolean result = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return result;
    }
}
