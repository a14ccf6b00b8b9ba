/*
 * Callback for a click on a left-hand view; it receives the clicked view.
 */
package com.obdato.mumsay;

import android.view.View;

public interface LeftViewClickListener {
    void onLeftViewClickListener(View v);
}
