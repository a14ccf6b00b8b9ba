/*
 * Static wrapper around one Baidu LocationClient. start builds a fresh client registered with the
 * shared LocationReceiver and begins locating, and stop halts whichever client start created last.
 * stop must come after a start, because locationClient is null before then.
 */
package com.obdato.mumsay.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public final class LocationHelper {
    private static LocationClient locationClient = null;
    private static BDLocationListener listener = new LocationReceiver();

    public static void stop() {
        locationClient.stop();
    }

    public static void start(Context context) {
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // The literal is already lower case and in the accepted set, so the coordinate type is
        // always set to bd09ll.
        String tempcoor = "bd09ll".toLowerCase();
        // 只接受支持的坐标类型
        if (tempcoor.equals("gcj02") || tempcoor.equals("bd09") || tempcoor.equals("bd09ll")) {
            option.setCoorType(tempcoor);
        }
        // A 1000 ms scan span makes the client report again about once a second until stop is
        // called.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        locationClient.start();
    }

}
