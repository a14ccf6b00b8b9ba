/*
 * Receives Baidu location results and logs a summary of each. On a usable fix it stores a
 * LocationInfo in UserSession and stops the client. On a failed result it records an error text
 * and counts the failure, stopping the client after repeated failures. That counter is the only
 * state it keeps between callbacks.
 */
package com.obdato.mumsay.location;

import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.obdato.mumsay.UserSession;

public final class LocationReceiver implements BDLocationListener {
    private int failureCount = 0;

    @Override
    public final void onReceiveLocation(BDLocation location) {
        // info starts non-null, so any result code not listed below counts as success, with the
        // coordinates set and city, address and district left null.
        LocationInfo info = new LocationInfo();
        StringBuffer sb = new StringBuffer(256);
        sb.append("time : ");
        sb.append(location.getTime());
        sb.append("\nerror code : ");
        sb.append(location.getLocType());
        sb.append("\nlatitude : ");
        sb.append(location.getLatitude());
        info.setLatitude(location.getLatitude());
        sb.append("\nlontitude : ");
        sb.append(location.getLongitude());
        info.setLongitude(location.getLongitude());
        sb.append("\nradius : ");
        sb.append(location.getRadius());
        String city = null;
        String address = null;
        String district = null;
        // Going by the logged texts, 61 is a GPS fix and 161 a network fix; only these two fill in
        // city, address and district.
        if (location.getLocType() == 61) {
            sb.append("\naddr : ");
            sb.append(location.getCity());
            city = location.getCity();
            address = location.getAddrStr();
            district = location.getDistrict();
            sb.append("\ndescribe : ");
            sb.append("gps定位成功");
        } else if (location.getLocType() == 161) {
            sb.append("\naddr : ");
            sb.append(location.getCity());
            city = location.getCity();
            address = location.getAddrStr();
            district = location.getDistrict();
            sb.append("\noperationers : ");
            sb.append(location.getOperators());
            sb.append("\ndescribe : ");
            sb.append("网络定位成功");
        } else if (location.getLocType() == 66) {
            sb.append("\ndescribe : ");
            sb.append("离线定位成功，离线定位结果也是有效的");
            sb.append("\ncity : ");
            sb.append(location.getAddrStr());
            info = null;
        } else if (location.getLocType() == 167) {
            info = null;
        } else if (location.getLocType() == 63) {
            info = null;
        } else if (location.getLocType() == 62) {
            info = null;
        }
        sb.append("\nlocationdescribe : ");
        sb.append(location.getLocationDescribe());
        Log.i("MyLocationListener", sb.toString());
        if (info != null) {
            info.setCity(city);
            info.setAddress(address);
            info.setDistrict(district);
            UserSession.getInstance().setLocationInfo(info);
            LocationHelper.stop();
        } else {
            // The check runs before the increment. Ten failures raise the count to 10; the
            // eleventh stops the client and resets the count, and the increment below then leaves
            // it at 1.
            if (failureCount == 10) {
                LocationHelper.stop();
                failureCount = 0;
            }
            // Every failure stores this text as the location error; ProvinceActivity then offers a
            // retry.
            UserSession.getInstance().setLocationError("定位失败");
            failureCount++;
        }
    }
}
