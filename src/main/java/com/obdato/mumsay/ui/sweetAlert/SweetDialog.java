/*
 * The constructor builds the whole view tree once, sizing every dimension from the screen density.
 * Callers then adjust it through setters that each return the dialog, so calls can be chained
 * before show(). Both buttons share the dialog as their click listener, and onClick tells them
 * apart by identity. Listeners can be set at any time before a tap, since they are read only when
 * a button is pressed.
 */
package com.obdato.mumsay.ui.sweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog with a title, a text, a confirm button and an optional cancel button, built
 * in code. Type 3 is a warning and shows an orange "!" mark above the title, type 0 a plain
 * message. A button calls its listener, or dismisses the dialog when it has none.
 */
public class SweetDialog extends Dialog implements View.OnClickListener {

    /**
     * Only this value adds the warning mark; any other alertType, including 0, gives the same
     * layout without it.
     */
    private static final int WARNING_TYPE = 3;

    private final TextView titleText;
    private final TextView contentText;
    private final TextView confirmButton;
    private final TextView cancelButton;
    private SweetDialogListener confirmListener;
    private SweetDialogListener cancelListener;

    public SweetDialog(Context context, int alertType) {
        super(context);
        // requestWindowFeature has to run before setContentView, which comes at the end of the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are given in dp and converted to pixels; at density 2.0 the gap is 32 px.
        int gap = (int) (16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(gap, gap, gap, gap);
        root.setMinimumWidth((int) (280 * density));
        root.setBackgroundDrawable(rounded(Color.WHITE, density));

        if (alertType == WARNING_TYPE) {
            TextView mark = new TextView(context);
            mark.setText("!");
            mark.setTextSize(28);
            mark.setTextColor(Color.WHITE);
            mark.setGravity(Gravity.CENTER);
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(0xFFF8BB86);
            mark.setBackgroundDrawable(circle);
            // A 56 dp square with an oval background, so the mark is drawn as a circle.
            int size = (int) (56 * density);
            root.addView(mark, new LinearLayout.LayoutParams(size, size));
        }

        titleText = new TextView(context);
        titleText.setTextSize(20);
        titleText.setTextColor(0xFF575757);
        titleText.setGravity(Gravity.CENTER);
        titleText.setPadding(0, gap / 2, 0, gap / 2);
        root.addView(titleText);

        contentText = new TextView(context);
        contentText.setTextSize(15);
        contentText.setTextColor(0xFF797979);
        contentText.setGravity(Gravity.CENTER);
        // Hidden until setContentText gets a non-null text, so a dialog with only a title has no
        // empty gap.
        contentText.setVisibility(View.GONE);
        root.addView(contentText);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, gap, 0, 0);
        cancelButton = button(context, 0xFFC1C1C1, 0xFFA8A8A8, density);
        cancelButton.setText("取消");
        cancelButton.setVisibility(View.GONE);
        confirmButton = button(context, 0xFF8CD4F5, 0xFF5DB7E0, density);
        confirmButton.setText("确定");
        // Weight 1 with zero width splits the row evenly between the visible buttons; while the
        // cancel button is GONE, the confirm button fills the whole row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        params.setMargins(gap / 4, 0, gap / 4, 0);
        buttons.addView(cancelButton, params);
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(params));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // A transparent window background leaves only the rounded white root visible at its
        // corners.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static Drawable rounded(int color, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(6 * density);
        return drawable;
    }

    /** A white-lettered button in one colour, a darker one while pressed. */
    private TextView button(Context context, int color, int pressedColor, float density) {
        TextView button = new TextView(context);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (10 * density);
        button.setPadding(padding, padding, padding, padding);
        StateListDrawable states = new StateListDrawable();
        // StateListDrawable picks the first matching entry, and the empty state set matches
        // everything, so the pressed entry must be added first.
        states.addState(new int[] { android.R.attr.state_pressed }, rounded(pressedColor, density));
        states.addState(new int[0], rounded(color, density));
        button.setBackgroundDrawable(states);
        button.setOnClickListener(this);
        return button;
    }

    public SweetDialog setTitleText(String text) {
        titleText.setText(text);
        return this;
    }

    public SweetDialog setContentText(String text) {
        contentText.setText(text);
        // Passing null hides the text again; an empty string keeps it visible.
        contentText.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public SweetDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    public SweetDialog setCancelText(String text) {
        cancelButton.setText(text);
        return this;
    }

    public SweetDialog showCancelButton(boolean show) {
        cancelButton.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetDialog setConfirmClickListener(SweetDialogListener listener) {
        confirmListener = listener;
        return this;
    }

    public SweetDialog setCancelClickListener(SweetDialogListener listener) {
        cancelListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel; only the two buttons register
        // this listener.
        SweetDialogListener listener = v == confirmButton ? confirmListener : cancelListener;
        if (listener != null) {
            // With a listener set, closing is left to it: the dialog stays open unless onAction
            // dismisses it.
            listener.onAction(this);
        } else {
            dismiss();
        }
    }
}
