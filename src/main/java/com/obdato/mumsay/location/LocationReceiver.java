package com.obdato.mumsay.location;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.a_2;
import com.obdato.mumsay.UserSession;

/**
 * Stores a usable fix in UserSession and stops the client. Failures are counted until the client
 * is stopped.
 */
public final class LocationReceiver implements a_2 {
    private int failureCount = 0;

    @Override
    public final void a(BDLocation location) {
        LocationInfo info = new LocationInfo();
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(location.b());
        sb.append("\nerror code : ");
        sb.append(location.g());
        sb.append("\nlatitude : ");
        sb.append(location.c());
        info.setLatitude(location.c());
        sb.append("\nlontitude : ");
        sb.append(location.d());
        info.setLongitude(location.d());
        sb.append("\nradius : ");
        sb.append(location.e());
        String city = null;
        String address = null;
        String district = null;
        // Only 61 and 161 fill city, address and district. Codes 66, 167, 63 and 62 discard the
        // result. Any other code is stored with those three fields null.
        if (location.g() == 61) {
            sb.append("\naddr : ");
            sb.append(location.j());
            city = location.j();
            address = location.l();
            district = location.k();
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");
        } else if (location.g() == 161) {
            sb.append("\naddr : ");
            sb.append(location.j());
            city = location.j();
            address = location.l();
            district = location.k();
            sb.append("\noperationers : ");
            sb.append(location.q());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (location.g() == 66) {
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
            sb.append("\ncity : ");
            sb.append(location.l());
            info = null;
        } else if (location.g() == 167) {
            info = null;
        } else if (location.g() == 63) {
            info = null;
        } else if (location.g() == 62) {
            info = null;
        }
        sb.append("\nlocationdescribe : ");
        sb.append(location.m());
        Log.i("MyLocationListener", sb.toString());
        if (info != null) {
            info.setCity(city);
            info.setAddress(address);
            info.setDistrict(district);
            UserSession.getInstance().setLocationInfo(info);
            LocationHelper.stop();
        } else {
            // The check runs before the increment, so the stop comes on the eleventh failure and
            // the count then restarts at 1. A success does not reset the count.
            if (failureCount == 10) {
                LocationHelper.stop();
                failureCount = 0;
            }
            // Every failure writes this text as the session token.
            UserSession.getInstance().setToken("定位失败");
            failureCount++;
        }
    }
}
