package com.obdato.mumsay.guide;

/**
 * The guide overlay that a home page holds while it shows; release frees it when the page's view
 * goes away. Nothing in the app creates one yet (FragmentTime only declares the field).
 */
public final class GuideHelper {

    public void release() {
    }
}
