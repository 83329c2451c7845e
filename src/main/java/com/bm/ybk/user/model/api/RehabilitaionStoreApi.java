/*
 * Outlet queries: a filtered, paged outlet list near a coordinate, a keyword search over outlets,
 * and a lookup of project type names by type. Coordinates and filters are Strings, while page
 * number and page size are ints and are always sent.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.Outlet;
import com.bm.ybk.user.model.bean.ProjectType;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RehabilitaionStoreApi {

    /**
     * Several Java parameter names differ from their wire keys: sortId goes out as date, timeId as
     * timeFrame, priceStartId as startPrice and priceEndId as endPrice, so match on the Query
     * value when changing what the server receives.
     */
    @POST("shop/shopList")
    Observable<BaseData<ListData<Outlet>>> getOutletListData(@Query("longitude") String longitude,
                                                             @Query("latitude") String latitude,
                                                             @Query("date") String sortId,
                                                             @Query("timeFrame") String timeId,
                                                             @Query("startPrice") String priceStartId,
                                                             @Query("endPrice") String priceEndId,
                                                             @Query("majorId") String majorId,
                                                             @Query("projectId") String projectId,
                                                             @Query("groupType") String groupType,
                                                             @Query("sType") String sType,
                                                             @Query("pageNo") int pageNo,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("city") String city);
    /**
     * The search variant drops the filter keys and city and keeps only keyword, coordinates, sType
     * and paging.
     */
    @POST("search/searchShop")
    Observable<BaseData<ListData<Outlet>>> getSearchData(@Query("keyWord") String keyWord,
                                                         @Query("longitude") String longitude,
                                                         @Query("latitude") String latitude,
                                                         @Query("sType") String sType,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize);

    /**
     * Same endpoint and signature as RehabilitationInfomationApi.getProjectTypes.
     */
    @POST("common/findProjectName")
    Observable<BaseData<ListData<ProjectType>>> getProjectTypes(@Query("type") String type);
}
