/*
 * Loads app configuration. The city list and ad banners take no arguments, while the order count
 * is read for a given type and returned inside an Ad bean.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.common.model.bean.City;
import com.bm.ybk.common.model.bean.ListData;
import com.bm.ybk.user.model.bean.Ad;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ConfigApi {
    @POST("advertise/findCity")
    Observable<BaseData<ListData<City>>> getCities();

    @POST("advertise/findByPosition")
    Observable<BaseData<ListData<Ad>>> getAds();

    @POST("advertise/findSumOrders")
    Observable<BaseData<Ad>> getOrderCount(@Query("type") String type);

}
