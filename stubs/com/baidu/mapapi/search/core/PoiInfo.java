// Stand-in for the Baidu Map search SDK's PoiInfo: one place found (name, address, coordinates).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public LatLng location;
}
