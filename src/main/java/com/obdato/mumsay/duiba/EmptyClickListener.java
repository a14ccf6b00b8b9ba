/*
 * A click listener whose onClick does nothing, so clicks on any view it is set on have no effect.
 */
package com.obdato.mumsay.duiba;

import android.view.View;

/**
 * 空点击事件
 *
 */
final class EmptyClickListener implements View.OnClickListener {

    final CreditActivity creditActivity;

    EmptyClickListener(CreditActivity creditActivity) {
        this.creditActivity = creditActivity;
    }

    public final void onClick(View view) {

    }

}
