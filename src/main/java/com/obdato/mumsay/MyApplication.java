/*
 * Sets up process-wide services once, before any activity runs: the crash handler, an audio SDK
 * client, the AppUtil application holder, the request queue, the push registration ID stored in
 * UserSession, the cycle calculator context, and the global ImageLoader with default display
 * options that cache in memory and on disk.
 */
package com.obdato.mumsay;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obdato.mumsay.util.AppUtil;
import com.obdato.mumsay.volley.RequestManager;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        /**喜马拉雅**/
        com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest.getInstance().init(this, "YOUR_XIMALAYA_APP_SECRET");
        AppUtil.setApplication(this);
        /**Volley**/
        RequestManager.init(getApplicationContext());
        /**极光推送**/
        String ptoken = JPushInterface.getRegistrationID(getApplicationContext());
        // The push registration ID read at startup is kept in the session as its tip key.
        UserSession.getInstance().setTipKey(ptoken);

        com.wt.calendarcard.cycle.CycleCalculator.setContext(getApplicationContext());
        /**初始化ImageLoader**/
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading().cacheInMemory().cacheOnDisc().build();
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getApplicationContext());
        config.defaultDisplayImageOptions(defaultOptions);
        // Universal Image Loader keeps this first configuration; later init calls without destroy,
        // such as the album screen's, are ignored.
        ImageLoader.getInstance().init(config.build());
    }

}
