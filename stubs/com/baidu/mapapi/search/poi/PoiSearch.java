// Stand-in for the Baidu Map search SDK's PoiSearch, a map service: searchInCity asks the device's Geocoder
// (com.baidu.mapapi.SDKInitializer) for the city followed by the keyword and answers the places it finds, on the
// main thread, as a PoiResult (Geocoder's listener form, Android 13+).
package com.baidu.mapapi.search.poi;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int PAGE_CAPACITY = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public void searchInCity(PoiCitySearchOption option) {
        if (option.keyword == null || option.keyword.isEmpty()) {
            answer(new ArrayList<Address>());
            return;
        }
        // Joins city and keyword with no space, so "Beijing" and "cafe" ask Geocoder for
        // "Beijingcafe", capped at PAGE_CAPACITY results.
        SDKInitializer.getGeocoder().getFromLocationName(option.city + option.keyword, PAGE_CAPACITY,
                new Geocoder.GeocodeListener() {
                    @Override
                    public void onGeocode(List<Address> addresses) {
                        answer(addresses);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        answer(new ArrayList<Address>());
                    }
                });
    }

    private void answer(List<Address> addresses) {
        final List<PoiInfo> pois = new ArrayList<>();
        for (Address found : addresses) {
            PoiInfo poi = new PoiInfo();
            poi.address = found.getAddressLine(0);
            // Geocoder gives no place name; its feature name stands in, else the first address
            // line.
            poi.name = found.getFeatureName() != null ? found.getFeatureName() : poi.address;
            poi.location = new LatLng(found.getLatitude(), found.getLongitude());
            pois.add(poi);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(new PoiResult(pois));
            }
        });
    }
}
