/*
 * Fetches per-user order counts for one order type, authenticated by token, and returns a single
 * OrderCountBean rather than a list.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;
import com.bm.ybk.user.model.bean.OrderCountBean;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderCountApi {
    @POST("ordersCount/findAllUserOrdersCount")
    Observable<BaseData<OrderCountBean>> getOrderSumCount(@Query("token")String token,@Query("orderType")String orderType);
}
