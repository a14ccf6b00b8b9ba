/*
 * Builder packs the titles and the outside-tap flag into the fragment's arguments and adds the
 * fragment without a container. onCreateView builds the sheet from those arguments and the theme
 * and attaches it to the activity's content frame, returning no view of its own. A click records
 * through its view tag whether it was a cancel, then removes the fragment. onDestroyView detaches
 * the sheet and reports that flag to the listener.
 */
package com.obdato.mumsay.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obdato.mumsay.StyleableIds;

/**
 * A sheet of buttons that rises from the bottom of the screen over a dimmed background, shown as
 * a fragment of the given FragmentManager. A tap on one of the other buttons dismisses the sheet
 * and calls onOtherButtonClick with that button's index; the cancel button, and a tap outside when
 * allowed, dismiss it as cancelled. onDismiss follows every dismissal. The look comes from the
 * ActionSheet attributes of the activity's theme (StyleableIds.ActionSheet, found directly in the
 * theme or in the style its actionSheetStyle names), with plain colours where it sets none.
 */
public class ActionSheet extends Fragment implements View.OnClickListener {

    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_OUTSIDE = "cancelable_outside";
    /**
     * Tag for the dim layer and the cancel button; the other buttons carry their 0-based title
     * index, so -1 never collides.
     */
    private static final int CANCEL_INDEX = -1;

    private ActionSheetListener listener;
    /**
     * True until onCreateView runs and again once dismiss has started, so a dismiss before the
     * sheet exists, or a second dismiss, does nothing.
     */
    private boolean dismissed = true;
    /**
     * Stays true unless an other button was clicked, so removal by cancel, by an outside tap, by a
     * direct dismiss or by the activity going away reports a cancel.
     */
    private boolean isCancel = true;
    private ViewGroup host;
    private View sheetView;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    /** Removes the sheet; onDismiss follows once the fragment is gone. */
    public void dismiss() {
        if (dismissed || getFragmentManager() == null) {
            return;
        }
        dismissed = true;
        // commitAllowingStateLoss keeps a dismissal that comes after the activity has saved its
        // state from throwing; the removal itself runs later, when the transaction executes.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dismissed = false;
        host = (ViewGroup) getActivity().findViewById(android.R.id.content);
        sheetView = createSheetView(getActivity());
        // The sheet lives in the activity's content frame rather than in a fragment container, so
        // it covers the whole screen, and onDestroyView must take it out again.
        host.addView(sheetView);
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        host.removeView(sheetView);
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }

    private View createSheetView(Context context) {
        Bundle args = getArguments();
        float density = context.getResources().getDisplayMetrics().density;
        // Values come first from the style that the theme's actionSheetStyle names, then from the
        // theme itself; the array is recycled after the last read below.
        TypedArray a = context.getTheme().obtainStyledAttributes(null, StyleableIds.ActionSheet,
                StyleableIds.ActionSheets[StyleableIds.ActionSheets_actionSheetStyle], 0);

        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View dim = new View(context);
        dim.setBackgroundColor(0x88000000);
        dim.setTag(CANCEL_INDEX);
        // Without cancelable-outside the dim layer gets no listener, but setClickable below still
        // makes it swallow taps so they never reach the views under the sheet.
        dim.setOnClickListener(args.getBoolean(ARG_CANCELABLE_OUTSIDE) ? this : null);
        dim.setClickable(true);
        root.addView(dim, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // Because it is clickable, the panel takes taps on its padding and gaps instead of letting
        // them through to the dim layer, which could cancel.
        panel.setClickable(true);
        Drawable background = a.getDrawable(StyleableIds.ActionSheet_actionSheetBackground);
        if (background != null) {
            panel.setBackgroundDrawable(background);
        }
        // Sizes default to density-scaled values: at density 3 the 10 dp padding is 30 px and the
        // 16 dp text is 48 px.
        int padding = a.getDimensionPixelSize(StyleableIds.ActionSheet_actionSheetPadding, (int) (10 * density));
        panel.setPadding(padding, padding, padding, padding);
        int spacing = a.getDimensionPixelSize(StyleableIds.ActionSheet_otherButtonSpacing, 0);
        int cancelMargin = a.getDimensionPixelSize(StyleableIds.ActionSheet_cancelButtonMarginTop, (int) (10 * density));
        // Kept in pixels; createButton sets it with COMPLEX_UNIT_PX so it is not scaled a second
        // time.
        float textSize = a.getDimension(StyleableIds.ActionSheet_actionSheetTextSize, 16 * density);
        int otherColor = a.getColor(StyleableIds.ActionSheet_otherButtonTextColor, 0xFF1E82D2);
        int cancelColor = a.getColor(StyleableIds.ActionSheet_cancelButtonTextColor, 0xFFD03030);

        String[] titles = args.getStringArray(ARG_OTHER_TITLES);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                // One title uses the single background; with three titles, the first, second and
                // third use top, middle and bottom, and with two only top and bottom are used.
                int index = titles.length == 1 ? StyleableIds.ActionSheet_otherButtonSingleBackground
                        : i == 0 ? StyleableIds.ActionSheet_otherButtonTopBackground
                        : i == titles.length - 1 ? StyleableIds.ActionSheet_otherButtonBottomBackground
                        : StyleableIds.ActionSheet_otherButtonMiddleBackground;
                Button button = createButton(context, titles[i], i, a.getDrawable(index), otherColor, textSize);
                // Spacing goes above every other button except the first.
                panel.addView(button, buttonParams(i > 0 ? spacing : 0));
            }
        }
        String cancelTitle = args.getString(ARG_CANCEL_TITLE);
        if (cancelTitle != null) {
            Button cancel = createButton(context, cancelTitle, CANCEL_INDEX,
                    a.getDrawable(StyleableIds.ActionSheet_cancelButtonBackground), cancelColor, textSize);
            // The cancel margin applies only when other buttons sit above it.
            panel.addView(cancel, buttonParams(titles != null && titles.length > 0 ? cancelMargin : 0));
        }
        a.recycle();
        root.addView(panel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private static LinearLayout.LayoutParams buttonParams(int topMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        return params;
    }

    private Button createButton(Context context, String title, int index, Drawable background,
                                int textColor, float textSize) {
        Button button = new Button(context);
        button.setText(title);
        button.setTag(index);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        button.setBackgroundDrawable(background != null ? background : plainButtonBackground());
        button.setOnClickListener(this);
        return button;
    }

    /** White, light grey while pressed. */
    private static Drawable plainButtonBackground() {
        StateListDrawable states = new StateListDrawable();
        GradientDrawable pressed = new GradientDrawable();
        pressed.setColor(0xFFD8D8D8);
        pressed.setCornerRadius(8);
        GradientDrawable normal = new GradientDrawable();
        normal.setColor(0xFFFFFFFF);
        normal.setCornerRadius(8);
        states.addState(new int[] { android.R.attr.state_pressed }, pressed);
        // The empty state set matches any state, so it must come after the pressed one or the
        // pressed colour would never show.
        states.addState(new int[0], normal);
        return states;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        // Only the tag -1 counts as a cancel; the dim layer and the cancel button both carry it.
        isCancel = index == CANCEL_INDEX;
        // The removal runs later, so onOtherButtonClick comes before onDismiss.
        dismiss();
        if (!isCancel && listener != null) {
            listener.onOtherButtonClick(this, index);
        }
    }

    /**
     * Holds the titles and the outside flag in a Bundle that becomes the fragment's arguments; the
     * listener is set on the instance, so a sheet recreated from saved state gets back its titles
     * but not its listener.
     */
    public static class Builder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private ActionSheetListener listener;

        Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            args.putString(ARG_CANCEL_TITLE, title);
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            // With no titles only the cancel button appears, if one was set.
            args.putStringArray(ARG_OTHER_TITLES, titles);
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            args.putBoolean(ARG_CANCELABLE_OUTSIDE, cancelable);
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            // Fragment.instantiate relies on ActionSheet's public no-argument constructor and
            // attaches args as the fragment's arguments.
            ActionSheet sheet = (ActionSheet) Fragment.instantiate(context, ActionSheet.class.getName(), args);
            sheet.listener = listener;
            // Added with a tag and no container through an asynchronous commit, so the sheet
            // appears once the transaction runs.
            fragmentManager.beginTransaction().add(sheet, "actionSheet").commitAllowingStateLoss();
            return sheet;
        }
    }

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }
}
