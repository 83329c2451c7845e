// Stand-in for the Baidu Map search SDK's SuggestionSearch: SetCurrentLocationActivity only declares a field of it.
package com.baidu.mapapi.search.sug;

public class SuggestionSearch {
}
