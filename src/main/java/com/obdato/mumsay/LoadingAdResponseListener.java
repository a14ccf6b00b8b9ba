/*
 * Handles the splash-ad response. On success with at least one ad, it takes the first ad, loads
 * its picture into the splash image, makes the image clickable when the ad has a link, and starts
 * the countdown. With no ads, or on failure, it posts a delayed task that opens the next page
 * instead. The click listener and retry task it creates reach the activity through this listener's
 * activity field.
 */
package com.obdato.mumsay;

import android.os.Handler;
import android.text.TextUtils;

import com.obdato.mumsay.entity.AdvertisingVO;
import com.obdato.mumsay.entity.OutputVO;
import com.obdato.mumsay.entity.ResultVO;
import com.obdato.mumsay.volley.ApiResponseListener;
import com.obdato.mumsay.volley.RequestManager;

import java.util.List;

/**
 * 获取广告位
 * 
 */
class LoadingAdResponseListener extends ApiResponseListener {
    /**
     * Package-visible so the click listener and retry task created here can reach the splash view
     * and the navigation methods.
     */
    final LoadingActivity activity;

    LoadingAdResponseListener(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean isSuccess(Object data) {
        boolean success = super.isSuccess(data);
        // On an unsuccessful response the next page opens after 1500 ms and no countdown starts.
        if (success) {
            @SuppressWarnings("unchecked")
            OutputVO<List<AdvertisingVO>> output = (OutputVO<List<AdvertisingVO>>) data;
            ResultVO<List<AdvertisingVO>> result = output.getBody();
            List<AdvertisingVO> list = result.getResult();
            if (list != null && list.size() > 0) {
                // Only the first ad in the list is shown, and any others are ignored.
                AdvertisingVO item = list.get(0);
                // 设置背景图片
                if (!TextUtils.isEmpty(item.getMmAdPic())) {
                    RequestManager.loadImage(item.getMmAdPic(), activity.splashImage, 0, 0);
                }
                // 设置链接地址
                if (!TextUtils.isEmpty(item.getMmAdLinkAddr())) {
                    // Without a link the image stays unclickable, but the countdown still starts
                    // below.
                    activity.splashImage.setOnClickListener(new LoadingAdClickListener(this, item));
                }
                // 开始倒计时
                activity.startCountdown();
            } else {
                // A null or empty ad list takes the same fallback as an unsuccessful response. A
                // Handler built with no arguments binds to the calling thread's looper, so the
                // delayed task runs on that thread.
                Handler handler = new Handler();
                handler.postDelayed(new LoadingAdRetryTask(this), 1500);
            }
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new LoadingAdRetryTask(this), 1500);
        }

        return super.isSuccess(data);
    }
}
