/*
 * Builds and shows a full-screen guide overlay over the fragment. The overlay draws a pressed copy
 * of the plus button exactly where the real button sits, and a hint image whose bottom-right
 * corner touches that button's top-left. Both positions come from the button's on-screen
 * coordinates and the screen size. A tap anywhere on the overlay dismisses it.
 */
package com.obdato.mumsay.quanquan;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obdato.mumsay.R;
import com.obdato.mumsay.util.ScreenUtil;

final class GuideOverlayRunnable implements java.lang.Runnable {
    final FragmentPageQuanquan fragment;

    GuideOverlayRunnable(FragmentPageQuanquan fragmentpagequanquan) {
        super();
        fragment = fragmentpagequanquan;
    }

    // Shows a full-screen guide overlay anchored at the plus button's screen position
    @Override
    public final void run() {
        int location[] = new int[2];
        // location[0] is the button's x coordinate and location[1] is its y coordinate, both in
        // screen pixels.
        fragment.plusButton.getLocationOnScreen(location);
        int height = ScreenUtil.getScreenHeight(fragment.getActivity());
        int width = ScreenUtil.getScreenWidth(fragment.getActivity());
        FragmentPageQuanquan fragmentpagequanquan = fragment;
        View view = fragment.rootView;
        // Worked example: on a 1080x1920 screen with the button at (900, 1700), right is 180 and
        // bottom is 220.
        int right = width - location[0];
        int bottom = height - location[1];
        int left = location[0];
        int top = location[1];
        RelativeLayout relativelayout = new RelativeLayout(fragmentpagequanquan.getActivity());
        ImageView imageView = new ImageView(fragmentpagequanquan.getActivity());
        imageView.setBackgroundResource(R.drawable.bg_guide_hinit);
        android.widget.RelativeLayout.LayoutParams relativelayoutparam = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned to the parent's bottom and right, so with these margins the hint's bottom-right
        // corner meets the button's top-left.
        relativelayoutparam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativelayoutparam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The pressed-button image is placed with left and top margins equal to the button's
        // coordinates, so it covers the real button.
        ImageView imageView2 = new ImageView(fragmentpagequanquan.getActivity());
		imageView2.setBackgroundResource(R.drawable.btn_add1_pressed);
		android.widget.RelativeLayout.LayoutParams relativelayoutparam2 = new android.widget.RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins of (0, 0, 180, 220) in the example put the hint's bottom-right corner at (900,
        // 1700).
        relativelayoutparam.setMargins(0, 0, right, bottom);
        relativelayoutparam2.setMargins(left, top, 0, 0);
        relativelayout.addView(imageView2, relativelayoutparam2);
        // The hint is added last, so it draws above the pressed-button image wherever the two
        // overlap.
        relativelayout.addView(imageView, relativelayoutparam);
        PopupWindow popupwindow = new PopupWindow(relativelayout, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        popupwindow.setContentView(relativelayout);
        // Being focusable lets the popup take touches and the back key while it is shown.
        popupwindow.setFocusable(true);
        // This background is black with alpha 0xb0, which dims the screen behind the overlay.
        popupwindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        imageView.setTop(bottom);
        // The screen-filling popup is centered.
        popupwindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        relativelayout.setOnClickListener(new GuideDismissClickListener(fragmentpagequanquan, popupwindow));
    }
}
