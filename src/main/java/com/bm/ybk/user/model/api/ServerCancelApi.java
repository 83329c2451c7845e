/*
 * Cancels an order by id with a reason, free-text content and a type, using the same endpoint and
 * parameters as ProductOrderApi.cancelOrder.
 */
package com.bm.ybk.user.model.api;

import com.bm.ybk.common.model.bean.BaseData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ServerCancelApi {

    @POST("orders/cancellationOrders")
    Observable<BaseData> cancelOrder(@Query("token")String token, @Query("orderId")String orderId, @Query("reason")String reason,
                                     @Query("content")String content, @Query("type")String type);
}
