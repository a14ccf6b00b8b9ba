/*
 * Animation listener tied to FragmentPageQuanquan. All three callbacks are empty, so it reacts to
 * no animation event.
 */
package com.obdato.mumsay.quanquan;

import android.view.animation.Animation;

final class HintAnimListener
    implements android.view.animation.Animation.AnimationListener {
    final FragmentPageQuanquan fragment;

    HintAnimListener(FragmentPageQuanquan fragmentpagequanquan) {
        super();
        fragment = fragmentpagequanquan;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
