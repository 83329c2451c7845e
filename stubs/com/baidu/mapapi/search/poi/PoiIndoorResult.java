// Stand-in for the Baidu Map search SDK's PoiIndoorResult: the type of an indoor answer (this stand-in sends none).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
