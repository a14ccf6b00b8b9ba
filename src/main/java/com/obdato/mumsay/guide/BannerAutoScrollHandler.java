/*
 * Moves the banner pager forward one page per message. While autoPlay stays true it reposts itself
 * after scrollIntervalMillis, forming the auto-scroll loop. Clearing autoPlay stops the loop after
 * the next tick.
 */
package com.obdato.mumsay.guide;

import android.os.Handler;
import android.os.Message;

final class BannerAutoScrollHandler extends Handler {
    final BannerController owner;

    BannerAutoScrollHandler(BannerController owner) {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        this.owner.viewPager.setCurrentItem(this.owner.viewPager
                .getCurrentItem() + 1);
        if (this.owner.autoPlay) {
            this.owner.autoScrollHandler.sendEmptyMessageDelayed(0,
                    this.owner.scrollIntervalMillis);
        }
        super.handleMessage(msg);
    }
}
