// Stand-in for the Baidu Map SDK's initializer: App.onCreate calls initialize(Context) once, as with the real SDK.
// It holds the device's android.location.Geocoder, which the location and place-search stand-ins ask
// (in Robolectric, shadowOf(SDKInitializer.getGeocoder()).setFromLocation(...) sets what it answers).
package com.baidu.mapapi;

import android.content.Context;
import android.location.Geocoder;

public class SDKInitializer {

    private static Geocoder geocoder;

    public static void initialize(Context context) {
        geocoder = new Geocoder(context.getApplicationContext());
    }

    public static Geocoder getGeocoder() {
        return geocoder;
    }
}
