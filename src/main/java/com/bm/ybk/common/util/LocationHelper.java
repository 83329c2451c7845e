/*
 * Wraps the location SDK's LocationClient for one-shot location requests and stores results in
 * preferences. Each request reuses a single client, reapplies a fresh one-shot option, registers a
 * listener and starts the client; results become Location objects that carry city, coordinates and
 * locating/success flags. onceLocale() saves successful fixes under two preference keys that the
 * static getters read back, while onceLocateWithObservable reports a placeholder, then a success
 * or failure Location. destroy stops the client and clears the context, client and option
 * references.
 */
package com.bm.ybk.common.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bm.ybk.common.R;
import com.corelibs.utils.PreferencesHelper;

import rx.Observable;
import rx.Subscriber;

public class LocationHelper {
    
    /**
     * City name given to failed locations in createFailedLocation.
     */
    public static final String DEFAULT_CITY = "定位失败";

    /**
     * Preference keys: both are written together by onceLocale() and can be cleared separately.
     */
    public static final String KEY_CURRENT_RESULT = "KEY_CURRENT_RESULT";
    public static final String KEY_LOCATE_RESULT = "KEY_LOCATE_RESULT";

    private Context context;
    private LocationClient client;
    private LocationClientOption option;

    private LocationHelper(Context context) {
        this.context = context;
    }

    public static LocationHelper newInstance(Context context) {
        return new LocationHelper(context);
    }

    private void initClient() {
        // The client is created once and reused by every request until destroy clears it.
        if (client == null) {
            client = new LocationClient(context);
        }
    }

    private void setupOnceOption() {
        option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // A scan span of 0 requests a single fix; address, description and POI data are also
        // requested, and createLocationFromSdk reads getAddress().
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        client.setLocOption(option);
    }

    /**
     * The caller's listener receives raw SDK results and nothing here stops the client, so that is
     * left to the listener.
     */
    public void onceLocale(BDLocationListener locationListener) {
        initClient();
        setupOnceOption();
        client.registerLocationListener(locationListener);
        client.start();
    }

    public void onceLocale() {
        initClient();
        setupOnceOption();
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.e("location", bdLocation.getLocType() + "");
                // Only a successful fix stops the client and is saved, under both keys; failed
                // callbacks save nothing.
                if (isLocaleSuccess(bdLocation)) {
                    client.stop();
                    Location location = createLocationFromSdk(bdLocation);
                    saveCurrentLocation(location);
                    saveLocatedLocation(location);
                }
            }
        });
        client.start();
    }

    public Observable<Location> onceLocateWithObservable() {
        initClient();
        setupOnceOption();

        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                // Work starts at subscription: the locating placeholder is emitted synchronously
                // before the client starts, and each subscription registers its own listener.
                subscriber.onNext(createLocatingLocation());
                client.registerLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        // The first callback stops the client, emits exactly one success or
                        // failure Location, then completes, so subscribers see placeholder,
                        // result, completion.
                        client.stop();
                        if (isLocaleSuccess(bdLocation)) {
                            subscriber.onNext(createLocationFromSdk(bdLocation));
                        } else {
                            subscriber.onNext(createFailedLocation());
                        }
                        subscriber.onCompleted();
                    }
                });
                client.start();
            }
        });
    }

    public boolean isLocaleSuccess(BDLocation location) {
        // Null is a failure; GPS, network and the two numeric types 65 and 66 count as success,
        // all others fail.
        return location != null && (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == 66 || location.getLocType() == 65);
    }

    private Location createLocationFromSdk(BDLocation location) {
        Location cl = new Location();
        // The trailing city suffix is trimmed, and both flags are set to mark a finished,
        // successful fix.
        cl.city = cl.formatCity(location.getCity());
        cl.lat = location.getLatitude();
        cl.lng = location.getLongitude();
        cl.isDuringLocating = false;
        cl.isLocateSuccess = true;
        cl.detailAddress = location.getAddress().address;
        return cl;
    }

    /**
     * Failure keeps both flags false, and uses DEFAULT_CITY with fixed coordinates.
     */
    public Location createFailedLocation() {
        Location location = new Location();
        location.city = DEFAULT_CITY;
        location.lat = 37.56772;
        location.lng = 126.977167;
        return location;
    }

    /**
     * The city field carries the locating string resource and isDuringLocating is true, which
     * SplashPresenter.locale treats as needing a new request.
     */
    public Location createLocatingLocation() {
        Location cl = Location.newSameLocation(context.getString(R.string.locating));
        cl.isDuringLocating = true;
        return cl;
    }

    public void destroy() {
        if (client != null) {
            if (client.isStarted()) {
                client.stop();
            }
            // Fields are cleared only when a client exists; a helper that never located keeps its
            // context.
            context = null;
            client = null;
            option = null;
        }
    }

    public static class Location implements Parcelable {

        private static final String USELESS_SUFFIX = "市";

        public String city;
        public String detailAddress;
        public boolean isDuringLocating;
        public boolean isLocateSuccess;
        public double lat;
        public double lng;

        public String formatCity(String city) {
            // Strips one trailing suffix character: a five-character name ending in the suffix
            // becomes its first four characters; null, empty and the text "null" come back
            // unchanged.
            return city != null && !city.equals("") && !city.equals("null") && city.endsWith(USELESS_SUFFIX) ?
                    city.substring(0, city.length() - 1) : city;
        }

        public Location() {
        }

        public static Location newSameLocation(String message){
            Location currentLocation = new Location();
            currentLocation.city = message;
            return currentLocation;
        }

        /**
         * Copies every field except detailAddress, which stays null in the copy.
         */
        public static Location newInstance(Location location) {
            Location currentLocation = new Location();
            currentLocation.city = location.city;
            currentLocation.isDuringLocating = location.isDuringLocating;
            currentLocation.isLocateSuccess = location.isLocateSuccess;
            currentLocation.lat = location.lat;
            currentLocation.lng = location.lng;
            return currentLocation;
        }

        @Override
        public String toString() {
            return "city: " + city + ", isLocateSuccess: " + isLocateSuccess + ", lat: " + lat + ", lng: "+ lng;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Write order must match the Parcel constructor: city, two flag bytes, lat, lng;
            // detailAddress is not written, so it reads back as null.
            dest.writeString(this.city);
            dest.writeByte(this.isDuringLocating ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isLocateSuccess ? (byte) 1 : (byte) 0);
            dest.writeDouble(this.lat);
            dest.writeDouble(this.lng);
        }

        protected Location(Parcel in) {
            this.city = in.readString();
            this.isDuringLocating = in.readByte() != 0;
            this.isLocateSuccess = in.readByte() != 0;
            this.lat = in.readDouble();
            this.lng = in.readDouble();
        }

        public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }

    public void saveCurrentLocation(Location location) {
        PreferencesHelper.saveData(KEY_CURRENT_RESULT, location);
    }

    public void saveLocatedLocation(Location location) {
        PreferencesHelper.saveData(KEY_LOCATE_RESULT, location);
    }
    
    public void clearCurrentLocation() {
        PreferencesHelper.remove(KEY_CURRENT_RESULT);
    }

    public void clearLocatedLocation() {
        PreferencesHelper.remove(KEY_LOCATE_RESULT);
    }

    public static Location getCurrentLocation() {
        return PreferencesHelper.getData(KEY_CURRENT_RESULT, Location.class);
    }

    public static Location getLocatedLocation() {
        return PreferencesHelper.getData(KEY_LOCATE_RESULT, Location.class);
    }

}
