package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu location SDK's client, a device that is not rebuilt. After start() it
 * hands its listeners, on the main thread, a satellite fix made from the settings (system
 * properties) mumsay.location.latitude, .longitude, .city, .district and .address, and again every
 * scan span (when the span is 1000 ms or more) until stop().
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation currentLocation() {
        double latitude = Double.parseDouble(System.getProperty("mumsay.location.latitude", "39.9087"));
        double longitude = Double.parseDouble(System.getProperty("mumsay.location.longitude", "116.3975"));
        String city = null;
        String district = null;
        String address = null;
        if (option.needAddress) {
            city = System.getProperty("mumsay.location.city", "北京市");
            district = System.getProperty("mumsay.location.district", "东城区");
            address = System.getProperty("mumsay.location.address", "北京市东城区");
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        return new BDLocation(time, BDLocation.TypeGpsLocation, latitude, longitude, 10.0f,
                city, district, address);
    }
}
