package com.obdato.mumsay.location;

import android.content.Context;

import com.baidu.location.a_2;
import com.baidu.location.d_2;
import com.baidu.location.h_2;
import com.baidu.location.j;

public final class LocationHelper {
    private static d_2 locationClient = null;
    private static a_2 listener = new LocationReceiver();

    /**
     * start() must have run first, or locationClient is null.
     */
    public static void stop() {
        locationClient.c();
    }

    /**
     * Each call creates a new client. The static receiver is shared, so its failure count carries
     * over between calls.
     */
    public static void start(Context context) {
        locationClient = new d_2(context);
        locationClient.b(listener);
        h_2 option = new h_2();
        option.a(j.Hight_Accuracy);
        // "bd09ll" always passes the check below.
        String tempcoor = "bd09ll".toLowerCase();
        // 只接受支持的坐标类型
        if (tempcoor.equals("gcj02") || tempcoor.equals("bd09") || tempcoor.equals("bd09ll")) {
            option.a = tempcoor;
        }
        option.d = 1000;
        option.b = "all";
        option.c = true;
        option.h = true;
        option.o = true;
        option.p = true;
        option.m = false;
        option.l = false;
        option.j = false;
        locationClient.a(option);
        locationClient.b();
    }

}
