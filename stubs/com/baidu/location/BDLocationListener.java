// Stand-in for Baidu LocSDK's BDLocationListener: told each fix a LocationClient reports.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
