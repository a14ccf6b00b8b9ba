/*
 * Routes each click it receives to the held activity's onBackClick; the clicked view argument is
 * ignored.
 */
package com.obdato.mumsay.duiba;

import android.view.View;

/**
 * 返回按钮点击事件监听
 *
 */
final class BackClickListener implements View.OnClickListener {

    final CreditActivity creditActivity;

    BackClickListener(CreditActivity creditActivity) {
        this.creditActivity = creditActivity;
    }

    public final void onClick(View view) {
        this.creditActivity.onBackClick();
    }
}
