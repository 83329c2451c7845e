// Stand-in for Baidu LocSDK's LocationClient, a device: start() reports once, on the main thread, the location that
// Android's LocationManager holds (last known fix of the gps, network or passive provider), with its city and address
// from the Geocoder (com.baidu.mapapi.SDKInitializer); with no fix it reports a failed location (TypeServerError).
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        if (SDKInitializer.getGeocoder() == null) SDKInitializer.initialize(context);
    }

    /**
     * The option is ignored here, so a scan span set in it does nothing; the Baidu client applies
     * it and keeps reporting while started.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) return;
                BDLocation location = locate();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private BDLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : PROVIDERS) {
            Location fix;
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (SecurityException e) {
                break;
            }
            if (fix != null) {
                int type = LocationManager.GPS_PROVIDER.equals(provider) ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
                String city = null;
                String address = "";
                try {
                    List<android.location.Address> found = SDKInitializer.getGeocoder()
                            .getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                    if (found != null && !found.isEmpty()) {
                        city = found.get(0).getLocality();
                        if (found.get(0).getAddressLine(0) != null) address = found.get(0).getAddressLine(0);
                    }
                } catch (IOException e) {
                    // 反查不到城市，只报坐标
                }
                // Coordinates pass on as Android reports them (WGS84), unconverted; Baidu's client
                // converts them to the option's coordinate type (GCJ-02 or BD-09).
                return new BDLocation(type, fix.getLatitude(), fix.getLongitude(), city, address);
            }
        }
        return new BDLocation(BDLocation.TypeServerError, 0, 0, null, "");
    }
}
