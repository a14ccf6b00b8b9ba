/*
 * Callback for a click on a right-hand view; it receives the clicked view.
 */
package com.obdato.mumsay;

import android.view.View;

public interface RightViewClickListener {
    void onRightViewClickListener(View v);
}
